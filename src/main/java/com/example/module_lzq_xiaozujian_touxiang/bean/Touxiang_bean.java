package com.example.module_lzq_xiaozujian_touxiang.bean;

import java.util.List;

/**
 * One entry of the avatar JSON array: {"sub_list": [image URL, ...]}, read by Gson.
 */
public class Touxiang_bean {
    private List<String> sub_list;

    public List<String> getSub_list() {
        return sub_list;
    }
}
