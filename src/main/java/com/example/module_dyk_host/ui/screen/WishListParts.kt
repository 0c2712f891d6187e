/*
 * Composable pieces for the wish list and the add/edit wish screens, each drawing one row or block
 * with fixed sizes and the shared green accent. State stays with the caller. Most pieces take
 * current values and report changes through callbacks, while TasksHeader and TaskRow edit the
 * SnapshotStateList they are given in place, so the list recomposes without a callback.
 * WishListHeader and CategoryPicker turn plain callbacks into the state objects that
 * WishListHeaderItem and CategoryRowSection take. AddEditHeader and CategoryPicker call what those
 * return with their own LazyItemScope.
 */
package com.example.module_dyk_host.ui.screen

import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.roundToInt

// The pieces WishListScreen lays out as LazyColumn items; where a split-off file holds the piece,
// these adapt its arguments to it.

/** Back, title and add-category; WishListHeaderItem raises its add flag, and raising it calls onAddCategory. */
@Composable
fun LazyItemScope.WishListHeader(onBackClick: () -> Unit, onAddCategory: () -> Unit) {
    // This MutableState stores nothing: a read always gives false and a write of false is dropped.
    // So WishListHeaderItem never sees its flag stay up, and each raise, even a repeated one,
    // reaches onAddCategory once.
    val showAddDialog = object : MutableState<Boolean> {
        override var value: Boolean
            get() = false
            set(show) { if (show) onAddCategory() }
        override fun component1() = value
        // The setter returned for destructuring writes through value, so code that does val (show,
        // setShow) = state and then calls setShow(true) also reaches onAddCategory.
        override fun component2(): (Boolean) -> Unit = { value = it }
    }
    WishListHeaderItem(onBackClick, showAddDialog)
}

@Composable
fun LazyItemScope.WishStatsRow(total: Int, completed: Int, inProgress: Int) {
    WishListStatsItem(total, completed, inProgress)
}

@Composable
fun WishListSectionTitle() {
    Text(
        text = "心愿分类",
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, bottom = 12.dp),
        color = Color(0xFF333333),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}

/** A tap selects a category; a long press hands its name on for the delete dialog. */
@OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
@Composable
fun CategoryTabs(categories: List<String>, selectedIndex: Int, onCategorySelected: (Int) -> Unit, onDelete: (String) -> Unit) {
    LazyRow(
        modifier = Modifier.padding(bottom = 12.dp),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        itemsIndexed(categories) { index, category ->
            Surface(
                modifier = Modifier.combinedClickable(onLongClick = { onDelete(category) }) { onCategorySelected(index) },
                shape = CircleShape,
                color = if (index == selectedIndex) Color(0xFF8BA870) else Color.White
            ) {
                CategoryTabText(isSelected = index == selectedIndex, title = category)
            }
        }
    }
}

@Composable
fun WishItemCard(wish: WishItem, onEditClick: (String) -> Unit) {
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 6.dp)
            .clickable { onEditClick(wish.id) },
        shape = RoundedCornerShape(16.dp),
        color = Color.White,
        shadowElevation = 1.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(text = wish.title, modifier = Modifier.weight(1f), color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                // The status turns green only once progress reaches 1f, so 0.99 still shows amber;
                // the status text itself comes from the item unchanged.
                Text(text = wish.statusText, color = if (wish.progress >= 1f) Color(0xFF8BA870) else Color(0xFFE0A040), fontSize = 12.sp)
            }
            Spacer(modifier = Modifier.height(6.dp))
            Text(text = wish.desc, color = Color.Gray, fontSize = 13.sp)
        }
    }
}

@Composable
fun EmptyWishHint() {
    Text(
        text = "这个分类还没有心愿，点击下方按钮添加吧~",
        modifier = Modifier.fillMaxWidth().padding(vertical = 40.dp),
        color = Color.LightGray,
        fontSize = 13.sp,
        textAlign = androidx.compose.ui.text.style.TextAlign.Center
    )
}

@Composable
fun LazyItemScope.AddEditHeader(onBackClick: () -> Unit, isEditMode: Boolean) {
    // AddEditWishHeader returns a function over the item scope, and invoking it with this draws
    // the header inside the current LazyColumn item.
    AddEditWishHeader(onBackClick, isEditMode)(this)
}

/** CategoryRowSection keeps the choice in its own state; changes are reported through onSelect. */
@Composable
fun LazyItemScope.CategoryPicker(categories: List<String>, selectedIndex: Int, onSelect: (Int) -> Unit) {
    // remember has no key, so selectedIndex is read only on first composition; a later value from
    // the caller does not move the selection shown here.
    val selected = remember { mutableIntStateOf(selectedIndex) }
    // The effect also runs on first composition, so onSelect first receives the starting index and
    // then every index that CategoryRowSection writes into selected.
    LaunchedEffect(selected.intValue) { onSelect(selected.intValue) }
    CategoryRowSection(categories, selected)(this)
}

@Composable
fun WishTitleField(isEditMode: Boolean, title: String, onChange: (String) -> Unit) {
    Text(text = "心愿名称", modifier = Modifier.padding(bottom = 12.dp), fontSize = 14.sp, fontWeight = FontWeight.Bold)
    CustomTextField(value = title, onValueChange = onChange, hint = "请输入心愿名称，如：去西藏", enabled = isEditMode)
    Spacer(modifier = Modifier.height(24.dp))
}

@Composable
fun TasksHeader(tasks: SnapshotStateList<String>) {
    Row(modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text = "任务点", modifier = Modifier.weight(1f), fontSize = 14.sp, fontWeight = FontWeight.Bold)
        // The new empty task goes to the end, so its row shows the numbered hint: with three
        // tasks, the new one at index 3 asks for the 4th.
        TextButton(onClick = { tasks.add("") }) { Text("+ 添加任务", color = Color(0xFF8BA870)) }
    }
}

@Composable
fun TaskRow(tasks: SnapshotStateList<String>, isEditMode: Boolean, index: Int) {
    CustomTextField(
        value = tasks[index],
        onValueChange = { tasks[index] = it },
        hint = if (index == 0) "请输入首个任务点，如：做攻略" else "请输入第${index + 1}个心愿任务点",
        enabled = isEditMode
    )
    Spacer(modifier = Modifier.height(12.dp))
}

/** Progress from 0 to 1; 1 means the wish is done. */
@Composable
fun ProgressSection(progress: Float, onChange: (Float) -> Unit) {
    // The label rounds progress times 100 to a whole percent: 0.456 becomes 45.6 and shows as 46%.
    Text(text = "完成进度 ${(progress * 100).roundToInt()}%", modifier = Modifier.padding(top = 12.dp), fontSize = 14.sp, fontWeight = FontWeight.Bold)
    Slider(
        value = progress,
        onValueChange = onChange,
        valueRange = 0f..1f,
        colors = SliderDefaults.colors(thumbColor = Color(0xFF8BA870), activeTrackColor = Color(0xFFC4D6A4))
    )
}

/** A blank name confirms nothing. */
@Composable
fun AddCategoryDialogContent(text: String, onTextChange: (String) -> Unit, onDismiss: () -> Unit, onConfirm: (String) -> Unit) {
    Column(modifier = Modifier.padding(20.dp)) {
        Text(text = "新增分类", modifier = Modifier.padding(bottom = 16.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
        CustomTextField(value = text, onValueChange = onTextChange, hint = "请输入分类名称", enabled = true)
        Row(modifier = Modifier.fillMaxWidth().padding(top = 16.dp), horizontalArrangement = Arrangement.End) {
            TextButton(onClick = onDismiss) { Text("取消", color = Color.Gray) }
            Button(
                onClick = { if (text.isNotBlank()) onConfirm(text.trim()) },
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF8BA870))
            ) { Text("确定", color = Color.White) }
        }
    }
}
