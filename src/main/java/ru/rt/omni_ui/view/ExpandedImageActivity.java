/*
 * Shows one image full screen in a zoomable PhotoView. Glide loads it from either a local File or
 * a remote URL passed in the intent, and the progress bar is hidden once the load succeeds or
 * fails. The toolbar and menu icons are tinted from an OmnichatDesign taken from the intent or
 * built with defaults, so buildOmniDesign must run before setupActionBar and before the menu is
 * created. The save menu item hands the remote URL to the system DownloadManager, which writes the
 * file into the public Downloads folder.
 */
package ru.rt.omni_ui.view;

import android.app.DownloadManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;

import ru.rt.omni_ui.R;
import ru.rt.omni_ui.models.OmnichatDesign;

public class ExpandedImageActivity extends AppCompatActivity {
    private OmnichatDesign mOmnichatDesign;

    /**
     * Intent extra keys: MEDIA_URL carries a String URL, and LOCAL_MEDIA_URL carries a
     * serializable File.
     */
    public static final String MEDIA_URL = "MEDIA_URL";
    public static final String LOCAL_MEDIA_URL = "LOCAL_MEDIA_URL";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expanded_image);
        buildOmniDesign();
        setupActionBar();

        final PhotoView expandedImageView = (PhotoView) findViewById(R.id.expanded_image_view);
        final ProgressBar progressBar = findViewById(R.id.progress_bar);

        // A local file wins when both extras are set. When neither is usable, nothing is loaded
        // and the progress bar is left as the layout shows it.
        if (getIntent().getSerializableExtra(LOCAL_MEDIA_URL) != null){
           Glide.with(getApplicationContext()).load((File) getIntent().getSerializableExtra(LOCAL_MEDIA_URL)).listener(new RequestListener<Drawable>() {
               @Override
               public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                   progressBar.setVisibility(View.GONE);
                   // Returning false lets Glide carry on with its default handling, so on success
                   // the drawable is still set into the PhotoView; returning true would consume
                   // the event.
                   return false;
               }

               @Override
               public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                   progressBar.setVisibility(View.GONE);
                   return false;
               }
           }).into(expandedImageView);
        } else if (getIntent().getStringExtra(MEDIA_URL) != null
                && !getIntent().getStringExtra(MEDIA_URL).isEmpty()) {
            Glide.with(getApplicationContext()).load(getIntent().getStringExtra(MEDIA_URL)).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    progressBar.setVisibility(View.GONE);
                    return false;
                }
            }).into(expandedImageView);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.expanded_image, menu);
        Drawable saveIcon = ContextCompat.getDrawable(this, R.drawable.ic_get_app_black_24dp);
        // SRC_ATOP keeps the icon's shape from its alpha but paints it in the design's main text
        // color, matching the toolbar title.
        saveIcon.setColorFilter(mOmnichatDesign.getMainTextColor(), PorterDuff.Mode.SRC_ATOP);
        menu.findItem(R.id.save_item).setIcon(saveIcon);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
        } else if (itemId == R.id.save_item) {
            String mediaUrl = getIntent().getStringExtra(MEDIA_URL);
            // Only the remote URL can be saved, so an image opened from a local file alone falls
            // through without a download.
            if (mediaUrl == null || mediaUrl.isEmpty()) {
                return super.onOptionsItemSelected(item);
            }

            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(mediaUrl));
            // The saved file name is the text after the last slash: …/files/pic.jpg gives pic.jpg.
            // Because split drops trailing empty parts, …/files/ gives files.
            String[] urlParts = mediaUrl.split("/");
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, urlParts[urlParts.length - 1]);
            request.allowScanningByMediaScanner();
            // The system notification stays visible while downloading and after the download
            // completes.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            // enqueue returns at once, and the download itself runs in the system service.
            downloadManager.enqueue(request);
        }
        return super.onOptionsItemSelected(item);
    }

    private void buildOmniDesign() {
        // This is the same extra key that OmnichatActivity reads and saves; when it is absent, a
        // default design is built from this context.
        mOmnichatDesign = (OmnichatDesign) getIntent().getSerializableExtra("OMNICHAT_DESIGN_BUNDLE");
        if (mOmnichatDesign == null) {
            mOmnichatDesign = OmnichatDesign.builder(this).build();
        }
    }

    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(mOmnichatDesign.getMainBackgroundColor());
        toolbar.setTitleTextColor(mOmnichatDesign.getMainTextColor());
        toolbar.setSubtitleTextColor(mOmnichatDesign.getMainTextColor());
        setSupportActionBar(toolbar);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp);
        drawable.setColorFilter(mOmnichatDesign.getMainTextColor(), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(mOmnichatDesign.getTitleText());
    }
}
