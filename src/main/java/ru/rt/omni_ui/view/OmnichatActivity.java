/*
 * Hosts the chat fragment below a toolbar styled from an OmnichatDesign. In onCreate the design is
 * read from the intent, or built with defaults, before the toolbar is set up. The design is
 * written to the saved state and read back on recreation. The fragment is created only on the
 * first onCreate and receives the same design.
 */
package ru.rt.omni_ui.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import ru.rt.omni_ui.R;
import ru.rt.omni_ui.models.OmnichatDesign;

public class OmnichatActivity extends AppCompatActivity {

    private static final String OMNI_CHAT_FRAGMENT = "OMNI_CHAT_FRAGMENT";
    private OmnichatDesign mOmnichatDesign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_omnichat);

        getDataFromIntent();
        setupActionBar();
        initViews();

        // On recreation the fragment manager restores the earlier fragment by itself, so replacing
        // it again would create a second instance.
        if (savedInstanceState == null) {
            openFragment();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onStart, so the restored design only replaces the field after the
        // toolbar was already styled from the intent in onCreate.
        mOmnichatDesign = (OmnichatDesign) savedInstanceState.getSerializable("OMNICHAT_DESIGN_BUNDLE");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("OMNICHAT_DESIGN_BUNDLE", mOmnichatDesign);
        super.onSaveInstanceState(outState);
    }

    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(mOmnichatDesign.getMainBackgroundColor());
        toolbar.setTitleTextColor(mOmnichatDesign.getMainTextColor());
        toolbar.setSubtitleTextColor(mOmnichatDesign.getMainTextColor());
        setSupportActionBar(toolbar);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp);
        // mutate gives this drawable its own state, so the tint does not change other users of the
        // same icon resource.
        drawable.mutate().setColorFilter(mOmnichatDesign.getMainTextColor(), PorterDuff.Mode.SRC_ATOP);
        getSupportActionBar().setHomeAsUpIndicator(drawable);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle(mOmnichatDesign.getTitleText());
        // An empty subtitle leaves the action bar without one. The subtitle text must be non-null,
        // because equals is called on it.
        if (!mOmnichatDesign.getSubtitleText().equals(""))
            getSupportActionBar().setSubtitle(mOmnichatDesign.getSubtitleText());
    }

    private void getDataFromIntent() {
        mOmnichatDesign = (OmnichatDesign) this.getIntent().getSerializableExtra("OMNICHAT_DESIGN_BUNDLE");
        if (mOmnichatDesign == null) {
            mOmnichatDesign = OmnichatDesign.builder(this).build();
        }
    }

    private void initViews() {

    }

    private void openFragment() {
        OmnichatFragment fragment = OmnichatFragment.newInstance(mOmnichatDesign);

        if (fragment != null) {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            // The tag lets the fragment be found again through the fragment manager.
            transaction.replace(R.id.fragment_container_frame, fragment, OMNI_CHAT_FRAGMENT);
            transaction.commit();
        }
    }
}
