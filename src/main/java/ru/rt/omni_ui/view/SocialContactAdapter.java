/*
 * Feeds a RecyclerView with social contact logos loaded by Glide. Tapping a logo opens the
 * contact's URL with an ACTION_VIEW intent, or shows a short toast when no app can handle it. One
 * list field backs every member: updateList and clearList swap it and refresh everything, while
 * the add, move and remove helpers change single items and send matching fine-grained
 * notifications. animateTo brings the current list in line with a new one through removals, then
 * additions, then moves, comparing items with equals.
 */
package ru.rt.omni_ui.view;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import ru.rt.omni_ui.R;
import ru.rt.omni_ui.core.model.SocialContact;

class SocialContactAdapter extends RecyclerView.Adapter<SocialContactAdapter.ViewHolder> {
    private Activity mContext;
    private List<SocialContact> socialContactList = new ArrayList<>();

    SocialContactAdapter(Activity context, List<SocialContact> socialContactList) {
        this.mContext = context;
        // The caller's list is kept by reference, so item edits here also change it until
        // updateList or clearList installs a new ArrayList.
        this.socialContactList = socialContactList;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView socialLogoIV;

        private ViewHolder(View itemView) {
            super(itemView);
            socialLogoIV = (ImageView) itemView.findViewById(R.id.social_logo);
            socialLogoIV.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION means the holder is being removed or the layout is out of date, so the
            // click is ignored.
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(socialContactList.get(
                    position).getSocialUrl()));
            if (intent.resolveActivity(mContext.getPackageManager()) != null) {
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, "Приложение не установлено", Toast.LENGTH_SHORT).show();
            }
        }
    }

    void updateList(List<SocialContact> list) {
        // Copies the input so later changes here never touch the caller's list.
        socialContactList = new ArrayList<>(list);
        notifyDataSetChanged();
    }

    void clearList() {
        // Clearing first also empties the old list object, including a list that was passed to the
        // constructor.
        socialContactList.clear();
        socialContactList = new ArrayList<>();
        notifyDataSetChanged();
    }

    void addItem(SocialContact product) {
        addItem(-1, product);
    }

    void addItem(int index, SocialContact model) {
        // -1 means append. The notified position is the last index, where the item was added.
        if (index == -1) {
            socialContactList.add(model);
            notifyItemInserted(socialContactList.size() - 1);
        } else {
            socialContactList.add(index, model);
            notifyItemInserted(index);
        }
    }

    void addItems(List<SocialContact> products) {
        for (SocialContact model : products) {
            addItem(model);
        }
    }

    /**
     * Indices follow the list after removal. For [A, B, C], moving 0 to 2 removes A to get [B, C],
     * then inserts at 2, giving [B, C, A].
     */
    void moveItem(int fromPosition, int toPosition) {
        final SocialContact model = socialContactList.remove(fromPosition);
        socialContactList.add(toPosition, model);
        notifyItemMoved(fromPosition, toPosition);
    }

    SocialContact removeItem(int position) {
        final SocialContact model = socialContactList.remove(position);
        notifyItemRemoved(position);
        return model;
    }

    void animateTo(List<SocialContact> models) {
        applyAndAnimateRemovals(models);
        applyAndAnimateAdditions(models);
        applyAndAnimateMovedItems(models);
    }

    private void applyAndAnimateRemovals(List<SocialContact> newModels) {
        // Walks backwards so that removing index i never shifts an index not yet visited.
        for (int i = socialContactList.size() - 1; i >= 0; i--) {
            final SocialContact model = socialContactList.get(i);
            if (!newModels.contains(model)) {
                removeItem(i);
            }
        }
    }

    private void applyAndAnimateAdditions(List<SocialContact> newModels) {
        // Inserts each missing item at its index in the new list, filling earlier slots first. For
        // example, current [A, C] and new [A, B, C] insert B at 1.
        for (int i = 0, count = newModels.size(); i < count; i++) {
            final SocialContact model = newModels.get(i);
            if (!socialContactList.contains(model)) {
                addItem(i, model);
            }
        }
    }

    private void applyAndAnimateMovedItems(List<SocialContact> newModels) {
        // Working from the end, each item found at a different index is moved to its target index;
        // indexOf relies on SocialContact equality.
        for (int toPosition = newModels.size() - 1; toPosition >= 0; toPosition--) {
            final SocialContact model = newModels.get(toPosition);
            final int fromPosition = socialContactList.indexOf(model);
            if (fromPosition >= 0 && fromPosition != toPosition) {
                moveItem(fromPosition, toPosition);
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_contact, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // centerCrop scales the logo to fill the view and trims whatever overflows.
        RequestOptions optionsBuilder = new RequestOptions().centerCrop();

        Glide.with(mContext.getBaseContext())
                .load(socialContactList.get(position).getImageUrl())
                .apply(optionsBuilder)
                .into(holder.socialLogoIV);

    }

    @Override
    public int getItemCount() {
        return socialContactList.size();
    }

    SocialContact getItem(int position) {
        return socialContactList.get(position);
    }
}
