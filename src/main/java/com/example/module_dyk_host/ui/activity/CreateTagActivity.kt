/*
 * Builds the tag creation screen: a Scaffold with a white centered top bar whose back button
 * finishes this activity, and content that edits a name and picks one of six background colors.
 * The name and the chosen color live as Compose state inside setContent and are passed down
 * together with callbacks that change them.
 */
package com.example.module_dyk_host.ui.activity

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import com.example.module_dyk_host.ui.data.DiaryRepository

class CreateTagActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per onCreate and handed unchanged to CreateTagContent.
        val repository = DiaryRepository(this)

        // Hex color strings offered as choices; the default selection below matches the first
        // entry.
        val tagColors = listOf(
            "#FCE4E4", "#E4F0FC", "#E4FCE4", "#FCE4FC", "#FFF3E0", "#E0F7FA",
        )

        setContent {
            var name by remember { mutableStateOf("") }
            // remember keeps both values across recompositions, but not when the activity is
            // recreated, so then the name resets to empty and the color to the first entry.
            var selectedColor by remember { mutableStateOf("#FCE4E4") }

            Scaffold(
                topBar = { CreateTagTopBar(this@CreateTagActivity)() },
                containerColor = Color.Transparent
            ) { innerPadding ->
                CreateTagContent(
                    context = this@CreateTagActivity,
                    repository = repository,
                    name = name,
                    onNameChange = { name = it },
                    colors = tagColors,
                    selectedColor = selectedColor,
                    onColorSelect = { selectedColor = it },
                    inner = innerPadding
                )
            }
        }
    }
}
