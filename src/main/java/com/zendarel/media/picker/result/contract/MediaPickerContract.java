/*
 * createIntent stores the request code in the contract and parseResult attaches it to the result,
 * so the same contract instance has to both launch and parse.
 */
package com.zendarel.media.picker.result.contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.contract.ActivityResultContract;

import com.zendarel.media.picker.model.MediaModel;
import com.zendarel.media.picker.model.MediaPickerParameter;
import com.zendarel.media.picker.result.MediaPickerResult;
import com.zendarel.media.picker.ui.MediaPickerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Opens the picker screen and turns its answer into a MediaPickerResult carrying the parameter's
 * request code.
 */
public class MediaPickerContract extends ActivityResultContract<MediaPickerParameter, MediaPickerResult> {
    private int requestCode = -1;

    @NonNull
    @Override
    public Intent createIntent(@NonNull Context context, MediaPickerParameter input) {
        // Kept here because the picker's result Intent carries only the picked list; a second
        // launch before the first returns overwrites it.
        requestCode = input.getRequestCode();
        return new Intent(context, MediaPickerActivity.class).putExtra(MediaPickerActivity.EXTRA_PARAMETER, input);
    }

    @SuppressWarnings("unchecked")
    @Override
    public MediaPickerResult parseResult(int resultCode, @Nullable Intent intent) {
        List<MediaModel> data = new ArrayList<>();
        // Cancelling or a missing extra leaves data as an empty list, which MediaPickerResult
        // reports as nothing picked.
        if (resultCode == Activity.RESULT_OK && intent != null && intent.hasExtra(MediaPickerActivity.EXTRA_RESULT)) {
            data = (List<MediaModel>) intent.getSerializableExtra(MediaPickerActivity.EXTRA_RESULT);
        }
        return new MediaPickerResult(data, requestCode);
    }
}
