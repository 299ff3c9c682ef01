/*
 * Reveals an input field below the picture and, after each edit, passes its whole current text to
 * the edit view, which draws it and lets it be dragged in move mode. Sure saves only when there is
 * text.
 */
package com.bramerel.edit.lthree.activity;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.bramerel.edit.lthree.view.EditCanvasView;

import kotlin.Pair;

import org.jetbrains.anko.internals.AnkoInternals;

import little.boss.album.R;

/**
 * Text editor: the typed text is drawn on the picture and dragged into place.
 */
public final class PsTxtActivity extends PsEditActivity {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void start(Context context, String picture) {
            AnkoInternals.internalStartActivity(context, PsTxtActivity.class, new Pair[]{new Pair<>("Picture", picture)});
        }
    }

    private EditText etText;

    @Override
    protected String getEditTitle() {
        return "文字";
    }

    @Override
    protected void initTools() {
        editView.setMode(EditCanvasView.MODE_MOVE);
        etText = findViewById(R.id.et_text);
        etText.setVisibility(View.VISIBLE);
        etText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full text is sent each time, so clearing the field sends an empty string
                // too.
                editView.setText(s.toString());
            }
        });
    }

    /** With no text there is nothing new to save, so the screen just closes. */
    @Override
    protected void onSure() {
        // Text of only spaces counts as empty, so the screen closes without opening the save
        // screen.
        if (etText.getText().toString().trim().isEmpty()) {
            finish();
            return;
        }
        save(editView::getResult);
    }
}
