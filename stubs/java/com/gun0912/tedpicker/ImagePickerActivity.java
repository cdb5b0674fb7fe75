package com.gun0912.tedpicker;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.gun0912.tedpicker.adapter.BaseRecyclerAdapter;
import com.gun0912.tedpicker.adapter.SpaceItemDecoration;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Stand-in for TedPicker's multi-image picker (com.gun0912:tedpicker is not served). It shows the
 * device's images in a grid; a tap chooses or unchooses one, up to the Config's most; the done
 * button needs the Config's fewest and returns RESULT_OK with the chosen images' URIs as a
 * Parcelable ArrayList under "image_uris". Back returns RESULT_CANCELED. The Config is set
 * before the start with setConfig (or a, the name some callers use).
 */
public class ImagePickerActivity extends Activity {

    private static final String EXTRA_IMAGE_URIS = "image_uris";
    private static final int COLUMNS = 3;

    private static Config config = new Config();

    private final ArrayList<Uri> chosen = new ArrayList<>();
    private TextView title;

    public static void setConfig(Config newConfig) {
        config = newConfig == null ? new Config() : newConfig;
    }

    public static void a(Config newConfig) {
        setConfig(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        title = new TextView(this);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button done = new Button(this);
        done.setText(android.R.string.ok);
        done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishWithChosen();
            }
        });
        bar.addView(done);
        root.addView(bar);

        ArrayList<Uri> images = queryImages();
        if (images.isEmpty()) {
            TextView empty = new TextView(this);
            if (config.noImageRes != 0) {
                empty.setText(config.noImageRes);
            }
            root.addView(empty);
        }

        RecyclerView grid = new RecyclerView(this);
        grid.setLayoutManager(new GridLayoutManager(this, COLUMNS));
        grid.addItemDecoration(new SpaceItemDecoration(pixels(config.verticalSpacingRes), 0));
        grid.addItemDecoration(new SpaceItemDecoration(pixels(config.horizontalSpacingRes), 1));
        ImageAdapter adapter = new ImageAdapter();
        adapter.setItems(images);
        grid.setAdapter(adapter);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        setContentView(root);
        updateTitle();
    }

    private int pixels(int dimenRes) {
        return dimenRes == 0 ? 0 : getResources().getDimensionPixelSize(dimenRes);
    }

    /** The device's images, newest first; none when the media store cannot be read. */
    private ArrayList<Uri> queryImages() {
        ArrayList<Uri> images = new ArrayList<>();
        Uri collection = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(collection, new String[]{MediaStore.Images.Media._ID},
                    null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            while (cursor != null && cursor.moveToNext()) {
                images.add(Uri.withAppendedPath(collection, String.valueOf(cursor.getLong(0))));
            }
        } catch (RuntimeException e) {
            // no readable media store: the picker shows the no-image text
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    /** Chooses or unchooses an image; returns false when the most are already chosen. */
    boolean toggle(Uri uri) {
        if (chosen.remove(uri)) {
            updateTitle();
            return true;
        }
        if (chosen.size() >= config.maxCount) {
            toast(config.maxCountMessageRes);
            return false;
        }
        chosen.add(uri);
        updateTitle();
        return true;
    }

    private void finishWithChosen() {
        if (chosen.size() < config.minCount) {
            toast(config.minCountMessageRes);
            return;
        }
        setResult(RESULT_OK, new android.content.Intent().putParcelableArrayListExtra(EXTRA_IMAGE_URIS, chosen));
        finish();
    }

    private void updateTitle() {
        int res = chosen.isEmpty() ? config.toolbarTitleRes : config.selectedTitleRes;
        String text = res == 0 ? "" : getString(res);
        title.setText(chosen.isEmpty() ? text : text + " (" + chosen.size() + ")");
    }

    private void toast(int messageRes) {
        if (messageRes != 0) {
            Toast.makeText(this, messageRes, Toast.LENGTH_SHORT).show();
        }
    }

    private class ImageAdapter extends BaseRecyclerAdapter<Uri, ImageAdapter.Holder> {

        ImageAdapter() {
            super(ImagePickerActivity.this);
        }

        class Holder extends RecyclerView.ViewHolder {
            final ImageView image;

            Holder(ImageView image) {
                super(image);
                this.image = image;
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int side = getResources().getDisplayMetrics().widthPixels / COLUMNS;
            ImageView image = new ImageView(getContext());
            image.setLayoutParams(new RecyclerView.LayoutParams(side, side));
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new Holder(image);
        }

        @Override
        public void bindItem(final Holder holder, int position) {
            final Uri uri = getItem(position);
            int side = holder.image.getLayoutParams().width;
            Picasso.with(getContext()).load(uri).resize(side, side).centerCrop().into(holder.image);
            holder.image.setAlpha(chosen.contains(uri) ? 0.4f : 1f);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (toggle(uri)) {
                        holder.image.setAlpha(chosen.contains(uri) ? 0.4f : 1f);
                    }
                }
            });
        }
    }
}
