/*
 * Shows Partner entries in a RecyclerView with two row layouts: premium partners get an image-only
 * row, and the others get an image plus the logo's title. getItemViewType's codes 0 and 1 are what
 * onCreateViewHolder switches on, so the two must stay in step. Both rows load the logo with Glide
 * and open the partner link through Utils.linkOut when tapped. addItems replaces the whole list at
 * once.
 */
package com.calrolor.android.ui.home.partner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calrolor.android.data.model.api.ApiImage
import com.calrolor.android.data.model.api.Partner
import com.calrolor.android.databinding.ItemPartnerBinding
import com.calrolor.android.databinding.ItemPartnerPremiumBinding
import com.calrolor.android.helpers.Utils

class PartnerAdapter(
    private var mData: List<Partner> = ArrayList()
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Keeps the given list reference rather than copying it, and notifyDataSetChanged rebinds
     * every visible row; passing an empty list clears the view.
     */
    fun addItems(data: List<Partner>) {
        mData = data
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) VHPremium(
            ItemPartnerPremiumBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) else VH(
            ItemPartnerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
        )
    }

    /**
     * The holder was built from this same position's view type, so the type checks choose the
     * matching bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VHPremium) {
            holder.bind(mData[position])
        } else if (holder is VH) {
            holder.bind(mData[position])
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * For example, premiumPartner true gives 0 and a VHPremium row, while false gives 1 and a VH
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (mData[position].premiumPartner) 0 else 1
    }

    inner class VHPremium(private val binding: ItemPartnerPremiumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Partner) {
            Glide.with(binding.root).load(data.logo.resized(900)).into(binding.image)
            // The listener is set again on every bind, so a recycled row opens the link of the
            // partner it now shows.
            binding.image.setOnClickListener {
                Utils.linkOut(data.link.url)
            }
        }
    }

    inner class VH(private val binding: ItemPartnerBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: Partner) {
            Glide.with(binding.root).load(data.logo.resized(900)).into(binding.image)
            // The title comes from the logo's title field, not from a field on the partner itself.
            binding.title.setText(data.logo.title)
            binding.image.setOnClickListener {
                Utils.linkOut(data.link.url)
            }
        }
    }

}
