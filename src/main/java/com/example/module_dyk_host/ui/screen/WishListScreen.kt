/*
 * Compose screens for a wish list, where one host switches between a list view and an add/edit
 * form with a horizontal slide. The host keeps the categories, the wishes, the selected category
 * index and the id being edited in remembered state. It passes snapshots of these down to the two
 * screens. Each child reports changes as whole replacement lists, and the host writes them through
 * WishDataManager and then reloads both lists with refreshData. Because each save happens before
 * the reload, the state shown always comes from what was just stored, never from a local copy.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.example.module_dyk_host.R

@Composable
fun WishListScreen(onBackClick: () -> Unit = {}) {
    val context = androidx.compose.ui.platform.LocalContext.current
    // The manager is created once per composition of this screen and keeps the Context it was
    // first given.
    val dataManager = remember { WishDataManager(context) }

    var currentScreen by remember { mutableStateOf(ScreenState.LIST) }
    // These lists are read from the manager only on first composition, so any later write must be
    // followed by refreshData or the UI keeps the old lists.
    var currentCategories by remember { mutableStateOf(dataManager.getCategories()) }
    var wishes by remember { mutableStateOf(dataManager.getWishes()) }
    // A null id means the form opens in add mode, and a non-null id opens it in edit mode for that
    // wish.
    var editingWishId by remember { mutableStateOf<String?>(null) }
    // The selection lives in the host, not in WishListContent, because AnimatedContent disposes
    // the outgoing screen's remembered state. It also gives the form its default category in add
    // mode.
    var selectedIndex by remember { mutableIntStateOf(0) }

    // 统一的刷新方法，保证分类和心愿同时最新
    val refreshData = {
        currentCategories = dataManager.getCategories()
        wishes = dataManager.getWishes()
    }

    // Going from LIST to ADD_EDIT slides the form in from the right, at offset equal to its full
    // width, while the list leaves to the left. Every other change, here only the way back,
    // mirrors that, and both use 300 ms slides combined with fades.
    androidx.compose.animation.AnimatedContent(
        targetState = currentScreen,
        transitionSpec = {
            if (targetState == ScreenState.ADD_EDIT && initialState == ScreenState.LIST) {
                (androidx.compose.animation.slideInHorizontally(animationSpec = androidx.compose.animation.core.tween(300)) { it } +
                 androidx.compose.animation.fadeIn()) togetherWith
                (androidx.compose.animation.slideOutHorizontally(animationSpec = androidx.compose.animation.core.tween(300)) { -it } +
                 androidx.compose.animation.fadeOut())
            } else {
                (androidx.compose.animation.slideInHorizontally(animationSpec = androidx.compose.animation.core.tween(300)) { -it } +
                 androidx.compose.animation.fadeIn()) togetherWith
                (androidx.compose.animation.slideOutHorizontally(animationSpec = androidx.compose.animation.core.tween(300)) { it } +
                 androidx.compose.animation.fadeOut())
            }
        },
        label = "page_transition"
    ) { screen ->
        when (screen) {
            // Category and wish edits from the list are saved and reloaded at once, while add and
            // edit clicks only set editingWishId and switch screens.
            ScreenState.LIST -> WishListContent(
                categories = currentCategories,
                allWishes = wishes,
                selectedCategoryIndex = selectedIndex,
                onCategorySelected = { selectedIndex = it },
                onCategoriesChanged = {
                    dataManager.saveCategories(it)
                    refreshData()
                },
                onWishesChanged = {
                    dataManager.saveWishes(it)
                    refreshData()
                },
                onAddClick = {
                    editingWishId = null
                    currentScreen = ScreenState.ADD_EDIT
                },
                onEditClick = { wishId ->
                    editingWishId = wishId
                    currentScreen = ScreenState.ADD_EDIT
                },
                onBackClick = onBackClick
            )
            // A save, which also covers deletion, persists, reloads and returns to the list. Back
            // returns without writing anything, so unsaved form input is dropped.
            ScreenState.ADD_EDIT -> AddEditWishScreen(
                wishId = editingWishId,
                categories = currentCategories,
                selectedCategoryIndex = selectedIndex,
                allWishes = wishes,
                onSave = { newWishes ->
                    dataManager.saveWishes(newWishes)
                    refreshData()
                    currentScreen = ScreenState.LIST
                },
                onBackClick = { currentScreen = ScreenState.LIST }
            )
        }
    }
}

/**
 * Renders the list screen from the snapshots it is given and recomputes the filtered list and the
 * counts on every recomposition. It keeps only dialog state of its own, and it reports changes as
 * full new lists to the host.
 */
@Composable
fun WishListContent(
    categories: List<String>,
    allWishes: List<WishItem>,
    selectedCategoryIndex: Int,
    onCategorySelected: (Int) -> Unit,
    onCategoriesChanged: (List<String>) -> Unit,
    onWishesChanged: (List<WishItem>) -> Unit,
    onAddClick: () -> Unit,
    onEditClick: (String) -> Unit,
    onBackClick: () -> Unit
) {
    var showAddCategoryDialog by remember { mutableStateOf(false) }
    var categoryToDelete by remember { mutableStateOf<String?>(null) }
    val context = androidx.compose.ui.platform.LocalContext.current

    // The index can be out of range, for example once every category is deleted. getOrNull then
    // falls back to "", so only wishes filed under "" are shown, which matches the form's fallback
    // category.
    val currentCategory = categories.getOrNull(selectedCategoryIndex) ?: ""
    val filteredWishes = allWishes.filter { it.category == currentCategory }

    // The statistics cover all categories, not just the selected tab. A wish counts as completed
    // at progress 1.0 or more, so 5 wishes with 2 at 1.0 give 5 total, 2 completed and 3 in
    // progress.
    val totalWishes = allWishes.size
    val completedCount = allWishes.count { it.progress >= 1.0f }
    val inProgressCount = totalWishes - completedCount

    if (showAddCategoryDialog) {
        AddCategoryDialog(
            onDismiss = { showAddCategoryDialog = false },
            onConfirm = { newCategory ->
                if (!categories.contains(newCategory)) {
                    // A name that already exists is ignored without any message, but the dialog
                    // still closes.
                    onCategoriesChanged(categories + newCategory)
                }
                showAddCategoryDialog = false
            }
        )
    }

    if (categoryToDelete != null) {
        // Confirming saves the new category list and the new wish list one after the other, so two
        // writes and two reloads happen. The wishes of the deleted category are removed along with
        // it.
        AlertDialog(
            onDismissRequest = { categoryToDelete = null },
            title = { },
            text = { Text(text = "确定要删除「${categoryToDelete}」吗？\n注意：该分类下的所有心愿将一并被删除！") },
            confirmButton = {
                Button(
                    onClick = {
                        val catName = categoryToDelete!!
                        val newCategories = categories.filter { it != catName }
                        val newWishes = allWishes.filter { it.category != catName }
                        val deletedIndex = categories.indexOf(catName)
                        onCategoriesChanged(newCategories)
                        onWishesChanged(newWishes)
                        if (deletedIndex in 0 until selectedCategoryIndex) {
                            // A category before the selected one moves the selection back by one,
                            // so it stays on the same category.
                            onCategorySelected(selectedCategoryIndex - 1)
                        } else if (selectedCategoryIndex >= newCategories.size && newCategories.isNotEmpty()) {
                            // If the selection now points past the end, it moves to the last
                            // category. For example, with 3 categories, index 2 selected and one
                            // deleted, the size is 2 and the index becomes 1. Otherwise the index
                            // is kept and, when the selected category was deleted, points at the
                            // category that followed it.
                            onCategorySelected(newCategories.size - 1)
                        } else if (newCategories.isEmpty()) {
                            // With no category left the index resets to 0, which getOrNull above
                            // turns into the "" category.
                            onCategorySelected(0)
                        }
                        categoryToDelete = null
                    },
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Red)
                ) { Text("确定", color = Color.White) }
            },
            dismissButton = {
                TextButton(onClick = { categoryToDelete = null }) { Text("取消", color = Color.Gray) }
            }
        )
    }

    Scaffold(
        containerColor = Color(0xFFF8F9F9),
        bottomBar = {
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .height(50.dp)
                    .clickable {

                        // onAddClick is handed to this utility as its last argument instead of
                        // being called here, so the form opens only when that utility invokes the
                        // callback.
                        com.dorvevo.common.utils.GlobalCountUtil.incrementAndJump(context,"激励视频关", "插屏") {
                            onAddClick()
                        }
                    },
                shape = CircleShape,
                color = Color(0xFFC4D6A4)
            ) {
                Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    Text("添加心愿", color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
                }
            }
        }
    ) { paddingValues ->


        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // 背景图 - 只填充顶部区域，高度自适应
            Image(
                painter = painterResource(R.mipmap.a_sy_qd_bg2),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth(), // 铺满屏幕宽度，保持图片自己的宽高比
                contentScale = ContentScale.Crop
            )

            // Items appear in a fixed order: header, stats, section title, category tabs, the
            // wishes of the selected category, and the empty hint last.
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(bottom = 20.dp)
            ) {
                // The header's trailing lambda opens the add-category dialog.
                item { WishListHeader(onBackClick) { showAddCategoryDialog = true } }

                item { WishStatsRow(totalWishes, completedCount, inProgressCount) }
                item { WishListSectionTitle() }
                item {
                    // The tabs' trailing lambda marks a category for deletion, which shows the
                    // confirmation dialog above on the next recomposition.
                    CategoryTabs(categories, selectedCategoryIndex, onCategorySelected) { categoryToDelete = it }
                }

                // Keys are the wish ids, so a card keeps its identity when the list changes. Ids
                // must be unique, because duplicate keys make LazyColumn throw.
                items(filteredWishes, key = { it.id }) { wish ->
                    WishItemCard(wish, onEditClick)
                }

                // The hint shows whenever the selected category has no wishes, including when no
                // categories exist.
                if (filteredWishes.isEmpty()) {
                    item { EmptyWishHint() }
                }
            }
        }
    }
}
/**
 * Edits one wish, or creates one when wishId is null. The form state is seeded once from
 * existingWish and the other parameters, and nothing is written until a button passes a complete
 * new wish list to onSave.
 */
@Composable
fun AddEditWishScreen(
    wishId: String?,
    categories: List<String>,
    selectedCategoryIndex: Int,
    allWishes: List<WishItem>,
    onSave: (List<WishItem>) -> Unit,
    onBackClick: () -> Unit
) {
    val isEditMode = wishId != null
    val existingWish = allWishes.find { it.id == wishId }

    // In edit mode the picker starts on the wish's category, and -1 from an unknown category is
    // raised to 0. With categories [A, B, C] and a wish in C it starts at 2. In add mode it starts
    // on the list's selected tab.
    var selectedIndex by remember { mutableIntStateOf(if (isEditMode) categories.indexOfFirst { it == existingWish?.category }.coerceAtLeast(0) else selectedCategoryIndex) }
    var title by remember { mutableStateOf(existingWish?.title ?: "") }
    // The tasks are a snapshot state list, so TaskRow can change it in place and trigger
    // recomposition. A new or task-less wish starts with one blank row to type into.
    val tasks = remember {
        mutableStateListOf<String>().apply {
            if (existingWish != null && existingWish.tasks.isNotEmpty()) {
                addAll(existingWish.tasks)
            } else {
                add("") // 💡 确保默认至少有一条任务可以编辑
            }
        }
    }

    // Progress is kept as a float, and the list counts a wish as completed once it reaches 1.0.
    var progress by remember { mutableFloatStateOf(existingWish?.progress ?: 0f) }
    // 💡 引入 Context 以便弹出提示
    val context = androidx.compose.ui.platform.LocalContext.current

    Scaffold(
        containerColor = Color.White,
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .navigationBarsPadding(),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Delete appears only in edit mode and saves the list without this wish. Like
                // Save, it leaves the screen through onSave.
                if (isEditMode) {
                    Button(
                        onClick = { onSave(allWishes.filter { it.id != wishId }) },
                        modifier = Modifier
                            .weight(1f)
                            .height(50.dp),
                        colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFFCA5A5)),
                    ) {
                        Text("删除", fontWeight = FontWeight.Bold)
                    }
                }
                // An edit replaces the wish at its current position in the list, and an add
                // appends it to the end.
                Button(
                    onClick = {
                        // 💡 1. 增加名称为空的拦截提示
                        if (title.isBlank()) {
                            // A blank title shows a short toast and returns from the click
                            // handler, so nothing is saved and the form stays open.
                            android.widget.Toast.makeText(context, "心愿名称不能为空", android.widget.Toast.LENGTH_SHORT).show()
                            return@Button
                        }

                        val finalWishId = wishId ?: java.util.UUID.randomUUID().toString()
                        // With every category deleted the wish is filed under "", as the list
                        // shows when no category is left.
                        val finalCategory = categories.getOrNull(selectedIndex) ?: ""

                        // 💡 2. 静默过滤掉空白的任务
                        val validTasks = tasks.filter { it.isNotBlank() }.toMutableList()

                        val updatedWish = WishItem(finalWishId, finalCategory, title, validTasks, progress)
                        val newWishes = if (isEditMode) allWishes.map { if (it.id == wishId) updatedWish else it } else allWishes + updatedWish
                        onSave(newWishes)
                    },
                    modifier = Modifier
                        .weight(if (isEditMode) 1f else 2f)
                        .height(50.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFC4D6A4)),
                ) {
                    // The label follows the mode, "保存修改" when editing and "添加心愿" when adding.
                    Text(if (isEditMode) "保存修改" else "添加心愿", fontWeight = FontWeight.Bold)
                }


            }
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(horizontal = 20.dp),
            contentPadding = PaddingValues(top = 10.dp, bottom = 20.dp)
        ) {
            // Pressing back in the header leaves without saving.
            item {
                AddEditHeader(onBackClick, isEditMode)
            }

            item {
                // The picker writes the chosen index back into the local selectedIndex, not into
                // the list screen's selection.
                CategoryPicker(categories, selectedIndex) { selectedIndex = it }
            }
            item {
                WishTitleField(isEditMode, title) { title = it }
            }

            item {
                // TasksHeader receives the mutable list itself, so it can add rows directly.
                TasksHeader(tasks)
            }

            // Rows are keyed by position, so removing a row moves the later tasks onto the keys of
            // earlier rows. Each TaskRow reads and edits the shared list through its index.
            itemsIndexed(tasks, key = { index, _ -> index }) { index, _ ->
                TaskRow(tasks, isEditMode, index)
            }

            item {
                // Blank tasks are dropped only on save, so a list like ["Buy", "", " "] is stored
                // as ["Buy"].
                ProgressSection(progress) { progress = it }
            }
        }
    }
}

/**
 * Draws the hint under the inner field only while the value is empty. Text turns green when the
 * field is enabled and not blank, and is dark grey otherwise. The border is applied before the
 * padding, so the padding sits inside the border.
 */
@Composable
internal fun CustomTextField(value: String, onValueChange: (String) -> Unit, hint: String, enabled: Boolean) {
    val textStyle = LocalTextStyle.current.copy(color = if (enabled && value.isNotBlank()) Color(0xFF8BA870) else Color(0xFF333333), fontSize = 14.sp)
    BasicTextField(
        value = value, onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth().border(1.dp, Color(0xFFE8E8E8), RoundedCornerShape(8.dp)).padding(horizontal = 16.dp, vertical = 14.dp),
        textStyle = textStyle,
        decorationBox = { innerTextField ->
            if (value.isEmpty()) Text(text = hint, color = Color(0xFFBBBBBB), fontSize = 14.sp)
            innerTextField()
        }
    )
}

/**
 * Holds the typed text and passes it to a stateless content composable. The text starts empty each
 * time the dialog is shown, because the caller removes the dialog from composition when it closes.
 */
@Composable
fun AddCategoryDialog(onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    var text by remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Surface(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp), color = Color.White) {
            AddCategoryDialogContent(text, { text = it }, onDismiss, onConfirm)
        }
    }
}


/**
 * Adds a fixed 100 dp height to the caller's modifier and shows count exactly as given, since the
 * caller formats it as a string.
 */
@Composable
internal fun StatCard(modifier: Modifier, iconRes: Int, count: String, label: String) {
    Surface(modifier = modifier.height(100.dp), shape = RoundedCornerShape(16.dp), color = Color.White, shadowElevation = 2.dp) {
        Column(modifier = Modifier.padding(8.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
            Image(painter = painterResource(id = iconRes), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.height(4.dp))
            Text(text = count, color = Color(0xFF333333), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            Text(text = label, color = Color.Gray, fontSize = 11.sp)
        }
    }
}
