/*
 * Shows a list of named dates, each with its day count from today, and a dialog to add one. The
 * dates are stored as a JSON array in private shared preferences. AnniversaryMain reads the list
 * once into a snapshot state list, so rows recompose when it changes. A confirmed dialog appends
 * the new item and writes the whole list back; nothing here edits or removes an entry. The
 * banner's container is created once by AndroidView's factory, which starts the ad load only when
 * a hosting activity is present.
 */
package com.dev.module_anniversary.fragment

import android.app.DatePickerDialog
import android.content.Context
import android.widget.FrameLayout
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.torvato.lib_base.utils.AdUtils
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate
import java.time.temporal.ChronoUnit

/** A named date of the countdown list. */
private class Anniversary(val name: String, val date: LocalDate)

private const val PREFS = "anniversary"
private const val KEY_ITEMS = "items"

/**
 * An absent key reads as "[]" and gives an empty list. Each element needs a name and a yyyy-MM-dd
 * date; a missing field or unparsable date throws and fails the whole load.
 */
private fun loadAnniversaries(context: Context): List<Anniversary> {
    val json = JSONArray(context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_ITEMS, "[]"))
    return (0 until json.length()).map {
        val o = json.getJSONObject(it)
        Anniversary(o.getString("name"), LocalDate.parse(o.getString("date")))
    }
}

/**
 * Rewrites the full list on every call. LocalDate.toString gives the yyyy-MM-dd form that
 * loadAnniversaries parses. apply() writes in the background, so this returns before the file is
 * saved.
 */
private fun saveAnniversaries(context: Context, items: List<Anniversary>) {
    val json = JSONArray()
    items.forEach { json.put(JSONObject().put("name", it.name).put("date", it.date.toString())) }
    context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_ITEMS, json.toString()).apply()
}

/** The days to a date ahead, "today" on it, or the days since a date gone by. */
private fun daysText(date: LocalDate): String {
    // Counts whole days from today to date. A date three days ahead gives 3 and shows days still
    // to come; yesterday gives -1, shown as 1 day gone by.
    val days = ChronoUnit.DAYS.between(LocalDate.now(), date)
    return when {
        days > 0 -> "还有${days}天"
        days == 0L -> "就是今天"
        else -> "已经${-days}天"
    }
}

/** The countdown list: named dates kept on the device, each with the days to or since it. */
@Composable
fun AnniversaryMain() {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // remember keeps the list across recompositions, so preferences are read only when this
    // composable enters the composition.
    val items = remember { mutableStateListOf<Anniversary>().apply { addAll(loadAnniversaries(context)) } }
    // Controls whether the add dialog is shown; the dialog is drawn after the Column, outside its
    // layout.
    var adding by remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(16.dp)) {
        Text("倒数日", fontSize = 22.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(top = 24.dp, bottom = 12.dp))
        // The banner that AnniversaryFragment releases in onDestroy.
        AndroidView(
            factory = { FrameLayout(it).also { container -> if (activity != null) AdUtils.loadBannerAd(activity, container) } },
            modifier = Modifier.fillMaxWidth()
        )
        // The empty hint sits above the LazyColumn, which still takes the remaining height with no
        // rows.
        if (items.isEmpty()) {
            Text("还没有纪念日，点击下方按钮添加", color = Color.Gray, modifier = Modifier.padding(vertical = 24.dp))
        }
        LazyColumn(Modifier.weight(1f)) {
            // Rows have no key, so they are tracked by position; the list only grows at its end.
            items(items) { item ->
                Row(
                    Modifier.fillMaxWidth().padding(vertical = 6.dp)
                        .background(MaterialTheme.colorScheme.surface, RoundedCornerShape(12.dp)).padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(Modifier.weight(1f)) {
                        Text(item.name, fontSize = 17.sp, fontWeight = FontWeight.Bold)
                        Text(item.date.toString(), fontSize = 12.sp, color = Color.Gray)
                    }
                    // daysText reads LocalDate.now() when the row composes, so a count moves past
                    // midnight only once the row recomposes.
                    Text(daysText(item.date), fontSize = 18.sp, color = MaterialTheme.colorScheme.primary)
                }
            }
        }
        Button(onClick = { adding = true }, modifier = Modifier.fillMaxWidth()) { Text("添加纪念日") }
    }

    if (adding) {
        AddAnniversaryDialog(context, onDismiss = { adding = false }) { name, date ->
            items.add(Anniversary(name, date))
            // Saves after the add; the SnapshotStateList is passed directly as the List to write.
            saveAnniversaries(context, items)
            adding = false
        }
    }
}

@Composable
private fun AddAnniversaryDialog(context: Context, onDismiss: () -> Unit, onConfirm: (String, LocalDate) -> Unit) {
    var name by remember { mutableStateOf("") }
    var date by remember { mutableStateOf(LocalDate.now()) }
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("添加纪念日") },
        text = {
            Column {
                OutlinedTextField(value = name, onValueChange = { name = it }, label = { Text("名称") }, singleLine = true)
                Text("日期：$date", modifier = Modifier.fillMaxWidth().clickable {
                    // DatePickerDialog counts months from 0 and LocalDate from 1. Picking March
                    // gives m = 2, which becomes month 3, and the dialog opens on date.monthValue
                    // - 1.
                    DatePickerDialog(context, { _, y, m, d -> date = LocalDate.of(y, m + 1, d) },
                        date.year, date.monthValue - 1, date.dayOfMonth).show()
                }.padding(vertical = 16.dp))
            }
        },
        confirmButton = { TextButton(onClick = { onConfirm(name.trim(), date) }, enabled = name.isNotBlank()) { Text("保存") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } }
    )
}
