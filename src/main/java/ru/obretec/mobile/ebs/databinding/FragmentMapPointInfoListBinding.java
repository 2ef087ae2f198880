/*
 * Exposes a map point list panel rooted in a ConstraintLayout: a close image, partner address and
 * count texts, a RecyclerView and a top divider. bind finds the five children one after another
 * and builds the binding only when all are present. Otherwise it throws a NullPointerException
 * naming the first absent ID. The root is stored only as the private rootView returned by getRoot.
 */
package ru.obretec.mobile.ebs.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.obretec.mobile.ebs.gosuslugi.intgost.R;

public final class FragmentMapPointInfoListBinding implements ViewBinding {
    public final ImageView close;
    public final AppCompatTextView partnerAddress;
    public final AppCompatTextView partnersCount;
    public final RecyclerView recycler;
    private final ConstraintLayout rootView;
    /**
     * Kept as a plain View because bind applies no cast, so any view class with ID top_divider
     * satisfies the lookup.
     */
    public final View topDivider;

    private FragmentMapPointInfoListBinding(ConstraintLayout rootView, ImageView close, AppCompatTextView partnerAddress, AppCompatTextView partnersCount, RecyclerView recycler, View topDivider) {
        this.rootView = rootView;
        this.close = close;
        this.partnerAddress = partnerAddress;
        this.partnersCount = partnersCount;
        this.recycler = recycler;
        this.topDivider = topDivider;
    }

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Checks run close, partner_address, partners_count, recycler, top_divider in that order. The
     * root is cast to ConstraintLayout only at construction, after all five lookups succeed.
     */
    public static FragmentMapPointInfoListBinding bind(View rootView) {
        int id;
        ImageView close = (ImageView) ViewBindings.findChildViewById(rootView, R.id.close);
        if (close != null) {
            AppCompatTextView partnerAddress = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.partner_address);
            if (partnerAddress != null) {
                AppCompatTextView partnersCount = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.partners_count);
                if (partnersCount != null) {
                    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler);
                    if (recycler != null) {
                        View topDivider = ViewBindings.findChildViewById(rootView, R.id.top_divider);
                        if (topDivider != null) {
                            return new FragmentMapPointInfoListBinding((ConstraintLayout) rootView, close, partnerAddress, partnersCount, recycler, topDivider);
                        }
                        id = R.id.top_divider;
                    } else {
                        id = R.id.recycler;
                    }
                } else {
                    id = R.id.partners_count;
                }
            } else {
                id = R.id.partner_address;
            }
        } else {
            id = R.id.close;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
