/*
 * Holds three package-level, in-memory catalogs of content entries, each entry a Triple of display
 * title, cover image URL and a third string that locates the content itself. The first two lists
 * put a BV number in that third slot, while the third list puts a full article page URL there, so
 * any code reading the third element has to know which list it came from. All three are
 * initialized together when the file's facade class is first loaded. Because they are mutable
 * lists held in vals, the same instances are shared by every caller and can be changed in place by
 * any of them.
 */
package unnamed

/**
 * Twenty entries, indices 0 to 19, kept in the order written, so position is also the iteration
 * order for anything that walks the list. The element type is inferred as
 * MutableList<Triple<String, String, String>>, so an added entry must supply three non-null
 * strings. Destructuring the first entry, val (title, cover, bv) = jtlist[0], gives bv =
 * "BV1ZLmZB5Ebi" and a cover URL ending in .jpg, and every entry here has the same shape, with an
 * id starting with BV. The reference cannot be reassigned, but clear() or removeAt() changes the
 * one shared instance for every reader.
 */
val jtlist = mutableListOf(
    // 使用 Triple 存储标题、封面图链接和 BV 号
    Triple("PS教程|如何用StartAI把2D转3D/表情包", "https://i1.hdslb.com/bfs/archive/5b97a9357cfd88c69e3d7e25b002e5ae22a49b0d.jpg", "BV1ZLmZB5Ebi"),
    Triple("万能表情制作教程", "https://i2.hdslb.com/bfs/archive/9625d3eff048790dfa51df04e81cf60baee5d31a.jpg", "BV1aFmuBcEaz"),
    Triple("【UMO日记】如何用几何图形画表情包-总结篇", "https://i2.hdslb.com/bfs/archive/7ae427a5c99c11515c7a5751d460b0919703a33b.jpg", "BV1JB2CBuEf9"),
    Triple("无剪辑无加速！两分钟速通制作16个表情包！", "https://i2.hdslb.com/bfs/archive/2ca285341fd33dec4ba9a9dbe92f558c32f92e67.jpg", "BV1WU29BGEVL"),
    Triple("抽象滚动文字表情包教程", "https://i1.hdslb.com/bfs/archive/70eb8ff638b8883b7aca4cd57e79cb39a531893d.jpg", "BV1vM2pBuEDU"),
    Triple("表情包一键生成，批量制作手绘表情包图片！", "https://i0.hdslb.com/bfs/archive/28740f12d9f27fde65223543cf80f43e98982422.jpg", "BV1qe2tBdEVM"),
    Triple("如何用ai快速做出一整套表情包（手机教程）", "https://i2.hdslb.com/bfs/archive/bff43d7afff393c79b93a8e730a57a0ea3eb6751.jpg", "BV1WsSqBvEjA"),
    Triple("【教程】表情包不够个性？表情包随意复刻", "https://i0.hdslb.com/bfs/archive/ef5d2ae5ad4b072a932fc52a73306003e69d9174.jpg", "BV1KnSqBMEDw"),
    Triple("给gal角色画表情包居然这么简单！", "https://i1.hdslb.com/bfs/archive/40ce610221e52017538da5178628faaaa1f8bd69.jpg", "BV1WtUdBHE6u"),
    Triple("冷门角色Q版表情包制作详细教程", "https://i2.hdslb.com/bfs/archive/fb978285864b7792adb85fee6e22414c05ee2457.jpg", "BV16zSEBGEwM"),
    Triple("适合小白操作的表情包制作到上架使用全流程来咯，", "https://i2.hdslb.com/bfs/archive/734b455a754f367608177364ad877a7f4fe6663c.jpg", "BV1skUrB1Eir"),
    Triple("如何在ps中给2d平面转3d，做表情包和三视图", "https://i1.hdslb.com/bfs/archive/ff6c6b16915d3294462a2ab7365a64d3a1fadc68.jpg", "BV1m2SgBvEvW"),
    Triple("【教程】如何快速分割gemini3.0生成的表情包？", "https://i2.hdslb.com/bfs/archive/3ea7fd6230d6afd097d015144025efd3cb243ea4.jpg", "BV1W8UYBQEif"),
    Triple("表情包制作小程序IOS问题处理", "https://i2.hdslb.com/bfs/archive/cfab65752fe39b2d380a508184b52908c7a12fe5.jpg", "BV1GDUYBMEzS"),
    Triple("脸黑表情制作", "https://i0.hdslb.com/bfs/archive/383b4413e3fd0c8c3b0f2c075062f1d7359fd7c0.jpg", "BV14MUVBNEw6"),
    Triple("小程序【随身表情包】", "https://i2.hdslb.com/bfs/archive/ba3f4551466bf8cf9c2c08f8aaee5947be20eec4.jpg", "BV1D1UKBdEiZ"),
    Triple("表情包手动抠图教程", "https://i1.hdslb.com/bfs/archive/3ef17bbc03acd018f56b3b9985f8e961080ea677.jpg", "BV1LmUWBEExH"),
    Triple("PS教程|如何用StartAI一键制作表情包", "https://i2.hdslb.com/bfs/archive/08d59cf1c8710036776aa5f2802d7c5a17e37c6d.jpg", "BV16HCzBXEpq"),
    Triple("表情包赛博做旧，图片泛绿复古效果", "https://i0.hdslb.com/bfs/archive/c1b88cbf692af0250707cac70167d372d06a23fa.jpg", "BV1LFCuB4ET5"),
    Triple("pjsk表情包制作教程", "https://i0.hdslb.com/bfs/archive/501065719d37919b2ab1b4962768ad1da24e8f05.jpg", "BV1ZhCTB4Emj")
)
/**
 * Uses the same three-part layout and the same BV-number convention as jtlist, with twenty-three
 * entries at indices 0 to 22, so code written for jtlist accepts this list unchanged. The two
 * lists are separate instances: adding or removing here leaves jtlist untouched, and a size taken
 * from one says nothing about the other. An index from one list is not rejected by the other,
 * since both hold the same Triple type, but it points to a different entry. For example, index 22
 * exists here but throws IndexOutOfBoundsException on jtlist, whose last index is 19.
 */
val dongtaibqblist = mutableListOf(
    // 使用 Triple 存储标题、封面图链接和 BV 号
    Triple("静态图秒变动态动画，表情动作 1:1 还原WanAnimate 太顶了！", "https://i1.hdslb.com/bfs/archive/f88fbe25af473b90bf52ead9e6dda3ac1e274be7.jpg", "BV1thm9BmEN4"),
    Triple("表情包制作教程", "https://i0.hdslb.com/bfs/archive/50b931eada9f952187dbe8d9e1b76da8b4fec2a5.jpg", "BV1QEydBXEKB"),
    Triple("新增旋转功能制作表情包", "https://i1.hdslb.com/bfs/archive/1960b836bd6a67b34b8de40db1998e135694b23f.jpg", "BV1EUqWBtEBG"),
    Triple("案例11：表情吃鸡腿", "https://i1.hdslb.com/bfs/archive/8a75a38b4006778393d2c27dab49d6d617b56eb2.jpg", "BV1yqm9BCE1g"),
    Triple("达芬奇Fusion动图制作神技", "https://i2.hdslb.com/bfs/archive/2019f9d03639a4ff3029f1f6dbe09d4d52d9c456.jpg", "BV1bLStBSEMY"),
    Triple("给gif动图表情包增加摇晃动效", "https://i2.hdslb.com/bfs/archive/d6f91ea3db05a8dd6740c73d296afe25c0b3369e.jpg", "BV1TPs6zgEQA"),
    Triple("动态表情生成，步骤超简单", "https://i2.hdslb.com/bfs/archive/f4e88b196f88a8d93830b7e438b18a7b90ca281f.jpg", "BV1AaxFzQEYh"),
    Triple("1分钟学会制作表情包：文字切换效果。", "https://i2.hdslb.com/bfs/archive/9f7307b12b8ea7c04d7bbbf0aaf68f1e891eba62.jpg", "BV1pLWwzWEUC"),
    Triple("32、如何用PS做动态表情包", "https://i2.hdslb.com/bfs/archive/194edf43f18c0d9c9be80756c7d0a1df75aa6812.jpg", "BV1VmWkz9Eat"),
    Triple("动态表情包制作教程", "https://i2.hdslb.com/bfs/archive/557cccb28ab80e7669e35ec38929b1f9438818ba.jpg", "BV1tchezzERv"),
    Triple("表情包GIF动图怎么制作？", "https://i1.hdslb.com/bfs/archive/ae033262460b62bed28b76b341620ba675a923f5.jpg", "BV1sAetz9E7K"),
    Triple("教你制作动态极限充能头像表情包", "https://i1.hdslb.com/bfs/archive/61883b738e025e485d24a85c77b5e77790bb9854.jpg", "BV1JktNzTE3A"),
    Triple("GIF动图表情包制作详细教程", "https://i2.hdslb.com/bfs/archive/e5ccef9087aab19774099fe263f931cede46fc7f.jpg", "BV1Xu8BzREf2"),
    Triple("如何用剪映制作GIF动图表情包", "https://i2.hdslb.com/bfs/archive/b4824ba65156362b0f392d5e972031e62b99e63a.jpg", "BV19u8BzREed"),
    Triple("超简单创建透明底表情包教程！", "https://i0.hdslb.com/bfs/archive/c6f9f644b559412e7791d7d78345a148c5b9168f.jpg", "BV1ptu7z8EQT"),
    Triple("我就不信做个动态表情包图教程都没人看", "https://i2.hdslb.com/bfs/archive/cdfa78853682c1ba6c2868729e84f6b5e98400b5.jpg", "BV1WANyzoE4h"),
    Triple("表情包制作：gif动图加文字", "https://i0.hdslb.com/bfs/archive/1f7ca1c32698cec2d504963bb8d2fe87db049974.jpg", "BV17GKNzGELh"),
    Triple("一张图教会你，如何复刻动态做出表情包", "https://i2.hdslb.com/bfs/archive/6f6e20596401a27a410ecdccb71342b0793d2e8c.jpg", "BV1377DzRETy"),
    Triple("自制动态表情包保姆级教学", "https://i0.hdslb.com/bfs/archive/0cad645e0f6465f30b77b0e623586555c322724d.jpg", "BV16BFKe3E9q"),
    Triple("Doodle摇，动态表情包制作教程，附带动画文件", "https://i2.hdslb.com/bfs/archive/d76be8029e8b568ae7f4fd0fe04e257a5ae405c1.jpg", "BV1QCNdeUEzA"),
    Triple("PS小技巧：GIF动图表情包制作制作", "https://i2.hdslb.com/bfs/archive/11a0dcefc12ad6e9591a6dec1fe2d723fa315526.jpg", "BV1yUCVYfEpY"),
    Triple("一分钟学会动态表情包", "https://i0.hdslb.com/bfs/archive/d208dee49c5bb568e2152a1eab191d50bba62515.jpg", "BV18KUEYaEYB"),
    Triple("手把手教你用ps制作动态表情包", "https://i0.hdslb.com/bfs/archive/d9127b9a1090e0b68eff481af813a6a4f4824f9d.jpg", "BV1KBD3Y5E4f")
)
/**
 * Holds twelve entries whose type matches the other two lists, but whose slots mean something
 * different. The second string is a thumbnail-service URL that carries the source image
 * percent-encoded in its url query parameter. The third string is already a complete https article
 * link, not a BV number. Treating that third value as a BV id would mix an id with a URL, so
 * whatever opens these entries has to use it as-is. Encoded sequences such as %3F and %26 inside
 * the cover URL must stay encoded when the URL is passed on, or they would break the outer query
 * string into extra parameters.
 */
val LiaoTiaolist= mutableListOf(
    Triple("背下来，让对方开心到飞起的聊天技巧", "https://thumbnail.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/720/resize/w/540/h/720/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fsz_mmbiz_jpg%2F2iaA7dbDlz3vchvIZqTNEIaukX1aaDfXnM3fIRfprmnibCaWvxH8AXfAuNGoQUtwhuI6t8wcRNR5Ziaq6DYXCssSg%2F640%3Fwx_fmt%3Djpeg", "https://mp.weixin.qq.com/s/dXTpwPwvp_bdY8CV6uvtZQ"),
    Triple("让人舒服死的聊天技巧，请收藏好", "https://thumbnail01.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/719/resize/w/540/h/719/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fsz_mmbiz_png%2FJibk5ibwBGsDWsiax2PlsXQLFM80GDPBfCZKVnC1OL1r3vQvkBapGVpbLiaV92ATJxnHOrD7dbJGXdTdtu7jYPQNFg%2F640%3Fwx_fmt%3Dpng", "https://mp.weixin.qq.com/s/D5XcAyr0U6Ij-sgEThZ6fQ"),
    Triple("50 条高情商聊天技巧，教你如何拉近距离", "https://thumbnail01.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/360/resize/w/540/h/360/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fmmbiz_jpg%2FzjR8nuYwWqt7dCRb81kV2buPJUEjSnhfJR7PpKJrzKHib5ZbzkambTVlg9mKRfnicXEwCTuzibyBGvjxyqVN3gDAQ%2F640%3Fwx_fmt%3Djpeg", "https://mp.weixin.qq.com/s/sMFDXXynjbkqch_Ao4AuNw"),
    Triple("背下来，让对方舒服死的高情商聊天技巧", "https://thumbnail.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/360/resize/w/540/h/360/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fmmbiz_jpg%2FzjR8nuYwWqt7dCRb81kV2buPJUEjSnhfuGbuOhjYJujicy9dfxuDiaheia8MUvCLQTDWaxzIj5SMMNFRM5ETP23DQ%2F640%3Fwx_fmt%3Djpeg", "https://mp.weixin.qq.com/s/yHq8CYlSVTHy7RVIEjZDHw"),
    Triple("永远有话聊的聊天技巧，全程干货总结！", "https://thumbnail.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/537/resize/w/540/h/537/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fmmbiz_png%2F66mddrVG6ekqWvNwgFAQHYQZGcYGrelWg7h0RAvmhvXGUIJU4NbtS0OVP0WfK9NUV711Es44Nw86icuMmMgpuDw%2F640%3Fwx_fmt%3Dpng%26from%3Dappmsg", "https://mp.weixin.qq.com/s/RpIVh0fykZwwWgK2OXJyVA"),
    Triple("17 个宝藏聊天方法，让你的沟通能力开挂", "https://thumbnail.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/719/resize/w/540/h/719/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fsz_mmbiz_png%2FJibk5ibwBGsDWsiax2PlsXQLFM80GDPBfCZBrDnqD0aQ65bCb0XwGKcXNTfHhO0lC9Eib69Eb1wIYdc2vxeibxOibh3w%2F640%3Fwx_fmt%3Dpng", "https://mp.weixin.qq.com/s/TIV4peCE6vYD0KfL1hoVRQ"),
    Triple("如何跟别人愉快地聊天？真正的聊天高手，都这么做！", "https://thumbnail01.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/508/resize/w/540/h/508/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fsz_mmbiz_jpg%2F1CeHeUZvol6E49uQSZ6tWibztWsibBLGpia3U6iaj2JJProwKzWHEE9yOZIvtc4OQJ1BE0CgNhf2IfbbJibGRebQpcw%2F640%3Fwx_fmt%3Djpeg", "https://mp.weixin.qq.com/s/N6J9Xi9ePc7O7QfmZx_2sw"),
    Triple("10 个让人舒服到死的聊天技巧，没有用回头你可以骂我！", "https://thumbnail01.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/508/resize/w/540/h/508/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fsz_mmbiz_jpg%2F1CeHeUZvol6E49uQSZ6tWibztWsibBLGpiacbtIh5QaeyDVPXZXR9nDCa571AqxAquKr6a7vMcgDPnPrdYd8yPqsg%2F640%3Fwx_fmt%3Djpeg", "https://mp.weixin.qq.com/s/ySXJtQvHVI4J1uVP775BmA"),
    Triple("一开口就让人舒服的 18 个聊天技巧（分类整理，简单好用）", "https://thumbnail.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/540/resize/w/540/h/540/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fsz_mmbiz_png%2FMjYApyTJwuVtdIvwBy2Xco0hSGt3rlR121zyzcPCNdzuMnBcW8KruKQzmHibQp9lePtkKyiaEbKhHNx36PMia7kpQ%2F640%3Fwx_fmt%3Dpng", "https://mp.weixin.qq.com/s/peDNxxUBSGQCIFNN2bSVpA"),
    Triple("6 个万能聊天技巧，专治社恐嘴笨", "https://thumbnail01.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/548/resize/w/540/h/548/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fmmbiz_jpg%2FkAmzFI2SyBOpeLLStDjqGvyN0ymVPPGUA59gGPn4eTdaQdVXQEek0SMzQLC9E7x7bZF6UXg61kxYia69Ieu9kDQ%2F640%3Fwx_fmt%3Djpeg", "https://mp.weixin.qq.com/s/GgF6_WXHW2qki94PgRgTBA"),
    Triple("7 个万能聊天技巧，专治社恐嘴笨", "https://thumbnail01.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/540/resize/w/540/h/540/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fsz_mmbiz_png%2FMjYApyTJwuVtdIvwBy2Xco0hSGt3rlR1KymemMjF54Ee8AAiadXicPnOIAEwSVQNgwOrU8Eus9GkibwiaHrQNJu1Uw%2F640%3Fwx_fmt%3Dpng", "https://mp.weixin.qq.com/s/R6wJXI_-eJpCunDDcT3G_w"),
    Triple("聊天的万能法则：一聊就上头，90% 的人都不知道", "https://thumbnail.wxqcloud.qq.com.cn/v2/thumb/retype_exclude_gif/ext/auto/q/95/crop/xy/ai/w/540/h/508/resize/w/540/h/508/t/0?appid=201023&url=https%3A%2F%2Fmmbiz.qpic.cn%2Fsz_mmbiz_jpg%2F1CeHeUZvol6E49uQSZ6tWibztWsibBLGpiaic7JuQR6IFwVXdpcCvA5e8aJloedCLiafmjDAlia2ZnGibMobyJ41anq9Q%2F640%3Fwx_fmt%3Djpeg", "https://mp.weixin.qq.com/s/bWJbXu9J2TUYOLAw00RptQ")

)
