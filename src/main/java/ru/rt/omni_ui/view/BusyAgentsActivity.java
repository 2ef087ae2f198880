/*
 * Shows a screen telling the user that agents are busy, with a title, a description and a grid of
 * social contacts. onCreate sets the layout, reads the contact list and the design from the intent
 * extras, styles the toolbar, and then fills the views. The design has to be loaded first, because
 * setupActionBar and initViews both read its colours and texts. Missing extras fall back to an
 * empty list and a default-built design.
 */
package ru.rt.omni_ui.view;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import ru.rt.omni_ui.R;
import ru.rt.omni_ui.core.model.SocialContact;
import ru.rt.omni_ui.models.OmnichatDesign;

public class BusyAgentsActivity extends AppCompatActivity {
    /**
     * This is an upper bound only: fewer contacts shrink the column count.
     */
    private static final int COLUMNS_COUNT = 3;

    private List<SocialContact> mSocialContactList;
    private OmnichatDesign mOmnichatDesign;

    private TextView titleMessageTV;
    private TextView descriptionMessage;

    private RecyclerView socialContactsRV;

    private void getDataFromIntent() {
        // A missing extra yields null, which is replaced by an empty list so that later code can
        // rely on a non-null list.
        mSocialContactList = getIntent().getParcelableArrayListExtra("OMNICHAT_BUSY_BUNDLE");
        if (mSocialContactList == null) {
            mSocialContactList = new ArrayList<>();
        }

        mOmnichatDesign = (OmnichatDesign) getIntent().getSerializableExtra("OMNICHAT_DESIGN_BUNDLE");
        if (mOmnichatDesign == null) {
            mOmnichatDesign = OmnichatDesign.builder(this).build();
        }
    }

    private void initViews() {
        titleMessageTV = (TextView)findViewById(R.id.title_message);
        titleMessageTV.setText(mOmnichatDesign.getBusyMessageTitle());

        descriptionMessage = (TextView)findViewById(R.id.description_message);
        descriptionMessage.setText(mOmnichatDesign.getBusyMessageDescription());

        socialContactsRV = (RecyclerView) findViewById(R.id.social_contacts_rv);

        if (mSocialContactList != null && mSocialContactList.size() > 0) {
            // The column count is the smaller of 3 and the contact count: 2 contacts give 2
            // columns, and 7 give 3 columns over 3 rows. With no contacts, no layout manager or
            // adapter is set, so the list shows nothing.
            socialContactsRV.setLayoutManager(new GridLayoutManager(getBaseContext(), Math.min(COLUMNS_COUNT, mSocialContactList.size())));
            socialContactsRV.setAdapter(new SocialContactAdapter(this, mSocialContactList));
        }
    }

    private void setupActionBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setBackgroundColor(mOmnichatDesign.getMainBackgroundColor());
        toolbar.setTitleTextColor(mOmnichatDesign.getMainTextColor());
        toolbar.setSubtitleTextColor(mOmnichatDesign.getMainTextColor());

        setSupportActionBar(toolbar);

        // The back arrow is tinted with the main text colour so that it matches the title and
        // subtitle.
        Drawable upArrow = ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_black_24dp);
        upArrow.setColorFilter(mOmnichatDesign.getMainTextColor(), PorterDuff.Mode.SRC_ATOP);
        // getSupportActionBar returns the toolbar set just above, so these calls must stay after
        // setSupportActionBar.
        getSupportActionBar().setHomeAsUpIndicator(upArrow);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        getSupportActionBar().setTitle(mOmnichatDesign.getTitleText());
        // An empty subtitle leaves the toolbar subtitle unset. getSubtitleText must not be null
        // here.
        if (!mOmnichatDesign.getSubtitleText().equals("")) {
            getSupportActionBar().setSubtitle(mOmnichatDesign.getSubtitleText());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_busy_agents);

        getDataFromIntent();

        setupActionBar();

        initViews();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // The Up arrow acts like Back, but the item is still passed to super, and super's result
        // is returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
