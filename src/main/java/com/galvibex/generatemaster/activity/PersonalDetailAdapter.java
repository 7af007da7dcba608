/*
 * Lists personal message entries in a RecyclerView. Rows are inflated from one layout,
 * PersonalDetailViewHolder keeps their text views, and onBindViewHolder copies one MessageBean per
 * position into them. items is a public field, so callers replace or fill it and then have to
 * notify the adapter themselves.
 */
package com.galvibex.generatemaster.activity;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.bean.PersonalInfoEntity;

import java.util.ArrayList;
import java.util.List;

public final class PersonalDetailAdapter extends RecyclerView.Adapter {

    public final Context context;

    /**
     * Starts as an empty list, so the adapter shows no rows until items is filled.
     */
    public List<PersonalInfoEntity.MessageBean> items = new ArrayList<>();

    public PersonalDetailAdapter(Context context) {
        this.context = context;
    }

    // Item count.
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // The item id is its position.
    @Override
    public final long getItemId(int i) {
        // Ids equal positions, so an item's id changes when items before it are inserted or
        // removed.
        return i;
    }

    // Binds a message to its row.
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PersonalDetailViewHolder personalDetailViewHolder = (PersonalDetailViewHolder) viewHolder;
        PersonalInfoEntity.MessageBean messageBean = this.items.get(i);
        String messageName = messageBean.getMessageName();
        personalDetailViewHolder.titleView.setText(messageName);
        personalDetailViewHolder.goalView.setText(messageBean.getUserGoal());
        personalDetailViewHolder.scenarioView.setText(messageBean.getUserScenario());
        personalDetailViewHolder.collectionsView.setText(messageBean.getCollectNum());
        // contentView is set to VISIBLE on every bind, whatever getCollectContent returns.
        personalDetailViewHolder.contentView.setVisibility(0);
        personalDetailViewHolder.contentView.setText(messageBean.getCollectContent());
    }

    // Inflates a row.
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int i) {
        // Inflated without a parent and not attached; RecyclerView attaches the row view itself.
        // The view type argument is ignored, so all rows share one layout.
        return new PersonalDetailViewHolder(LayoutInflater.from(this.context).inflate(R.layout.persional_details_item_layout, null, false));
    }
}
