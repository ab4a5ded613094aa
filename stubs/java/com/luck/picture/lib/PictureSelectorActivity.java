// Stand-in for PictureSelector's gallery screen (PictureSelector 2.x, not served): a plain device
// gallery listing the image and video files in the device's public Pictures, DCIM and Movies
// folders (what a run puts there), by name, with a tick for each. Single mode answers at the first
// tap; otherwise "完成" answers with the ticked files, at most maxSelectNum of them. Files picked
// before (selectionMedia) come back as the same entries, keeping their flags. No crop or compression.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PictureSelectorActivity extends Activity {
    static final String MIME_TYPE = "mime_type";
    static final String MODE = "selection_mode";
    static final String MAX = "max_select_num";
    static final String GIF = "is_gif";
    static final String SELECTED = "selected";

    private final List<LocalMedia> files = new ArrayList<>();
    private ListView list;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        int kind = in.getIntExtra(MIME_TYPE, PictureMimeType.ofAll());
        boolean gif = in.getBooleanExtra(GIF, true);
        boolean single = in.getIntExtra(MODE, PictureConfig.MULTIPLE) == PictureConfig.SINGLE;
        int max = single ? 1 : in.getIntExtra(MAX, 9);
        List<LocalMedia> selected = (List<LocalMedia>) in.getSerializableExtra(SELECTED);
        for (String dir : new String[]{Environment.DIRECTORY_PICTURES, Environment.DIRECTORY_DCIM, Environment.DIRECTORY_MOVIES}) {
            collect(Environment.getExternalStoragePublicDirectory(dir), kind, gif);
        }
        List<String> names = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            names.add(new File(files.get(i).getPath()).getName());
            for (LocalMedia m : selected == null ? new ArrayList<LocalMedia>() : selected) {
                if (files.get(i).getPath().equals(m.getPath())) {
                    files.set(i, m);
                }
            }
        }
        list = new ListView(this);
        list.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
        for (int i = 0; i < files.size(); i++) {
            list.setItemChecked(i, selected != null && selected.contains(files.get(i)));
        }
        list.setOnItemClickListener((parent, view, position, id) -> {
            // In single mode the answer follows the tap at once, and carries whatever the tap left
            // ticked.
            if (single) {
                answer();
            } else if (list.getCheckedItemCount() > max) {
                list.setItemChecked(position, false);
                Toast.makeText(this, "你最多可以选择" + max + "个", Toast.LENGTH_SHORT).show();
            }
        });
        Button done = new Button(this);
        done.setText("完成");
        done.setOnClickListener(v -> answer());
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(done);
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        setContentView(root);
    }

    private void collect(File dir, int kind, boolean gif) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        java.util.Arrays.sort(children);
        for (File f : children) {
            if (f.isDirectory()) {
                collect(f, kind, gif);
                continue;
            }
            String type = mimeType(f.getName());
            if (type == null || (!gif && type.equals("image/gif"))) {
                continue;
            }
            int mediaKind = PictureMimeType.isPictureType(type);
            if (kind == PictureMimeType.ofAll() || kind == mediaKind) {
                LocalMedia m = new LocalMedia();
                m.setPath(f.getAbsolutePath());
                m.setPictureType(type);
                m.setMimeType(mediaKind);
                files.add(m);
            }
        }
    }

    private static String mimeType(String name) {
        // The type comes from the file extension alone, not from the media store. A name that
        // lacks a listed extension is left out of the list.
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "jpg":
            case "jpeg":
                return "image/jpeg";
            case "png":
            case "gif":
            case "webp":
            case "bmp":
                return "image/" + ext;
            case "mp4":
            case "3gp":
            case "webm":
                return "video/" + ext;
            default:
                return null;
        }
    }

    private void answer() {
        ArrayList<LocalMedia> result = new ArrayList<>();
        for (int i = 0; i < files.size(); i++) {
            if (list.isItemChecked(i)) {
                result.add(files.get(i));
            }
        }
        // Ticked files come back in list order, sorted by path, not in the order they were ticked.
        setResult(RESULT_OK, new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, result));
        finish();
    }
}
