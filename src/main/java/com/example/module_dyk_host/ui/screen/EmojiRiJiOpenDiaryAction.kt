package com.example.module_dyk_host.ui.screen

import android.content.Context
import android.content.Intent
import com.example.module_dyk_host.ui.activity.WriteDiaryActivity

// Opens the diary with the given id in the editor, reporting the result back to the launcher.
internal fun openDiaryAction(
    context: Context,
    launcher: androidx.activity.compose.ManagedActivityResultLauncher<Intent, androidx.activity.result.ActivityResult>,
): (String) -> Unit = { diaryId ->
    val intent = Intent(context, WriteDiaryActivity::class.java).apply {
        // This key must match the one WriteDiaryActivity reads, and the result comes back through
        // the launcher's callback.
        putExtra("DIARY_ID", diaryId)
    }
    launcher.launch(intent)
}
