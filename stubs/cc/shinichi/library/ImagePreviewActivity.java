// Stand-in for BigImageViewPager (not served): a full-screen pager over the image list, with
// the close and download buttons the caller turns on. Download saves into Pictures/<app name>.
package cc.shinichi.library;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Shows the list held by the shared ImagePreview in a full-screen pager, opening at its index.
 * Each page is a plain ImageView filled by Glide with no zoom, unlike BigImageViewPager, whose
 * viewer can pinch-zoom a picture. The close and download buttons are added only when the
 * preview's flags ask for them.
 */
public class ImagePreviewActivity extends Activity {
    private ViewPager2 pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImagePreview preview = ImagePreview.getInstance();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager2(this);
        pager.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                ImageView image = new ImageView(parent.getContext());
                image.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                return new RecyclerView.ViewHolder(image) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                Glide.with(holder.itemView).load(preview.imageList.get(position)).into((ImageView) holder.itemView);
            }

            @Override
            public int getItemCount() {
                return preview.imageList.size();
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        pager.setCurrentItem(preview.index, false);
        if (preview.showCloseButton) {
            root.addView(button("关闭", v -> finish()), new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        if (preview.showDownButton) {
            root.addView(button("下载", v -> download(preview.imageList.get(pager.getCurrentItem()))),
                    new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.END));
        }
        setContentView(root);
    }

    private TextView button(String text, android.view.View.OnClickListener listener) {
        TextView button = new TextView(this);
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setPadding(32, 32, 32, 32);
        button.setOnClickListener(listener);
        return button;
    }

    private void download(String url) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), getApplicationInfo().loadLabel(getPackageManager()).toString());
        File target = new File(dir, url.substring(url.lastIndexOf('/') + 1));
        String assetPrefix = "file:///android_asset/";
        dir.mkdirs();
        try (InputStream in = url.startsWith(assetPrefix) ? getAssets().open(url.substring(assetPrefix.length())) : new URL(url).openStream();
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            Toast.makeText(this, "已保存到" + target.getParent(), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show();
        }
    }
}
