/*
 * Holds the five text views of one personal detail row, found once by id when the holder is
 * created, so binding can set text without searching the view tree again.
 */
package com.galvibex.generatemaster.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galvibex.generatemaster.R;

public final class PersonalDetailViewHolder extends RecyclerView.ViewHolder {

    public final TextView collectionsView;

    public final TextView contentView;

    public final TextView goalView;

    public final TextView scenarioView;

    public final TextView titleView;

    public PersonalDetailViewHolder(View view) {
        super(view);
        // Each cast assumes the view with that id is a TextView; an id absent from the row layout
        // leaves the field null.
        this.titleView = (TextView) view.findViewById(R.id.tv_title);
        this.goalView = (TextView) view.findViewById(R.id.tv_goal);
        this.scenarioView = (TextView) view.findViewById(R.id.tv_scenario);
        this.collectionsView = (TextView) view.findViewById(R.id.tv_collections);
        this.contentView = (TextView) view.findViewById(R.id.tv_content);
    }
}
