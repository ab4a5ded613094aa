// Stand-in for PictureSelector's preview screen (PictureSelector 2.x, not served): shows the picked
// file at "position" of "previewSelectList" (the picture itself, or a video's name) with a tick
// for keeping it in "selectList"; "完成" answers RESULT_OK with the kept files under "selectImages".
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PicturePreviewActivity extends Activity {

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<LocalMedia> previewed = (List<LocalMedia>) getIntent().getSerializableExtra("previewSelectList");
        List<LocalMedia> selected = (List<LocalMedia>) getIntent().getSerializableExtra("selectList");
        ArrayList<LocalMedia> kept = selected == null ? new ArrayList<>() : new ArrayList<>(selected);
        LocalMedia media = previewed.get(getIntent().getIntExtra("position", 0));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        CheckBox keep = new CheckBox(this);
        keep.setText("选择");
        keep.setChecked(kept.contains(media));
        keep.setOnCheckedChangeListener((v, checked) -> {
            if (checked) {
                kept.add(media);
            } else {
                kept.remove(media);
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> {
            setResult(RESULT_OK, new Intent().putExtra("selectImages", kept));
            finish();
        });
        root.addView(done);
        root.addView(keep);
        // Shows only the file at "position", with no paging to the other previewed files as the
        // library's preview does.
        if (PictureMimeType.isPictureType(media.getPictureType()) == PictureConfig.TYPE_IMAGE) {
            ImageView image = new ImageView(this);
            image.setImageBitmap(BitmapFactory.decodeFile(media.getPath()));
            root.addView(image);
        } else {
            TextView name = new TextView(this);
            name.setText(new File(media.getPath()).getName());
            root.addView(name);
        }
        setContentView(root);
    }
}
