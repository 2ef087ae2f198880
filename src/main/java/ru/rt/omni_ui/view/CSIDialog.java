/*
 * Shows a satisfaction rating dialog whose rating bar and send button are coloured from the
 * design. The send button is enabled only for ratings from 1 to 5. Pressing it passes the
 * whole-number rating to the listener, if one was given, and then always closes the dialog. The
 * activity, design and listener come only from the three-argument constructor. When the framework
 * re-creates the dialog through the no-arg constructor, the design falls back to a default and the
 * activity to getActivity(), while the listener stays null.
 */
package ru.rt.omni_ui.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.core.graphics.drawable.DrawableCompat;

import ru.rt.omni_ui.R;
import ru.rt.omni_ui.models.OmnichatDesign;
import ru.rt.omni_ui.utils.ScreenUtils;

@SuppressLint("ValidFragment")
public class CSIDialog extends DialogFragment {
    private View rootView;

    private RatingBar ratingBar;
    private TextView titleView;
    private Button sendButton;

    /**
     * This holds the bar's last value, cut to an int. 0 means no rating has been chosen.
     */
    private int csiRating = 0;

    private OmnichatDesign mOmnichatDesign;

    private Activity activity;

    public CSIDialog() {
    }

    public CSIDialog(Activity activity, OmnichatDesign omniChatDesign, CSIDialogListener listener) {
        this.activity = activity;
        this.mOmnichatDesign = omniChatDesign;
        this.listener = listener;
    }

    private void getDesignData() {
        if (mOmnichatDesign == null) {
            mOmnichatDesign = OmnichatDesign.builder(getActivity()).build();
        }
    }

    private void initViews(View rootView) {
        ratingBar = (RatingBar) rootView.findViewById(R.id.oc_csi_rating_bar);

        titleView = (TextView) rootView.findViewById(R.id.oc_csi_title);
        titleView.setTextColor(mOmnichatDesign.getCsiDialogTitleColor());

        // In a RatingBar's layer list, layer 0 is the empty-star background and layer 2 is the
        // filled-star progress. The cast requires the bar's progress drawable to be a
        // LayerDrawable.
        LayerDrawable layerDrawable = (LayerDrawable) ratingBar.getProgressDrawable();
        Drawable progressDrawable = layerDrawable.getDrawable(2);
        DrawableCompat.setTint(progressDrawable, mOmnichatDesign.getCsiDialogMarkedRatingColor());

        Drawable backgroundDrawable = layerDrawable.getDrawable(0);
        DrawableCompat.setTint(backgroundDrawable, mOmnichatDesign.getCsiDialogIdleRatingColor());

        sendButton = (Button) rootView.findViewById(R.id.oc_csi_send_button);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The float is truncated, so 3.5 becomes 3, while 0.5 becomes 0 and disables the
                // button.
                csiRating = (int) v;

                if (csiRating > 0 && csiRating <= 5) {
                    sendButton.setEnabled(true);
                    sendButton.setClickable(true);
                } else {
                    sendButton.setEnabled(false);
                    sendButton.setClickable(false);
                }
            }
        });

        sendButton.setBackgroundColor(mOmnichatDesign.getCsiSendButtonBackgroundColor());
        sendButton.setTextColor(mOmnichatDesign.getCsiSendButtonTextColor());

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The same range check is repeated here, so a click without a valid rating
                    // sends nothing but still closes the dialog.
                    if (csiRating > 0 && csiRating <= 5) {
                        listener.onCSISend(csiRating);
                    }
                }

                dismiss();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate so that it applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CSIDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_csi, container, false);

        // The design must be resolved before initViews reads its colours.
        getDesignData();

        initViews(rootView);

        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            if (activity == null) {
                activity = getActivity();
            }
            ScreenUtils.getWidth(activity);
            ScreenUtils.getHeight(activity);
            // The window's existing decor background is tinted with the design colour and set
            // back, rather than replaced.
            Drawable colorDrawable = dialog.getWindow().getDecorView().getBackground();
            colorDrawable.setColorFilter(mOmnichatDesign.getCsiDialogBackgorungColor(), PorterDuff.Mode.SRC_ATOP);
            dialog.getWindow().setBackgroundDrawable(colorDrawable);
        }
    }

    /**
     * Package-private, and set only by the three-argument constructor.
     */
    CSIDialogListener listener;

    public interface CSIDialogListener {
        void onCSISend(Integer csiRating);
    }
}
