/*
 * Lists team members with their name and phone in one of two modes, fixed by showRemoveButton, and
 * reports confirmed actions through PersonClickListener. In remove mode, a long press asks to
 * remove the member and a tap opens ChatActivity for that user. In the other mode, each row shows
 * an ADD or ADDED button based on is_added. replaceItem, remove and setItems change the held list
 * and notify RecyclerView, so the affected rows are bound again.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zaltemex.starhealthpremiumcalculator.R
import com.zaltemex.starhealthpremiumcalculator.chat.ChatActivity
import com.zaltemex.starhealthpremiumcalculator.databinding.ItemPersonBinding
import com.zaltemex.starhealthpremiumcalculator.model.UserModel

class PersonsListAdapter(personsList: ArrayList<UserModel>, context: Context, val listener: PersonClickListener,
        val showRemoveButton: Boolean = true) : RecyclerView.Adapter<PersonsListAdapter.PersonViewHolder>() {

    private var personsList = ArrayList<UserModel>()
    private val mContext: Context

    /**
     * The field holds the constructor's list object itself, so setItems, replaceItem and remove
     * also change the list the caller passed in.
     */
    init {
        this.personsList = personsList
        mContext = context
    }


    /**
     * This Interface acts as callback listener for button click on each list items
     */
    interface PersonClickListener {
        /**
         * Both callbacks fire only after the user confirms the dialog. They receive the row's
         * current position, since an earlier removal moves the rows after it.
         */
        fun onAddClickListener(user:UserModel, position: Int)
        fun onRemoveClickListener(user:UserModel, position: Int)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int)
            : PersonViewHolder {

        val binding: ItemPersonBinding = ItemPersonBinding.inflate(LayoutInflater.from(parent.context),
                parent, false)
        return PersonViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PersonViewHolder, position: Int) {
        val person = personsList[position]
        holder.bind(person,position)

    }

    override fun getItemCount(): Int {
        //Returning the size of persons
        return personsList.size
    }


    /**
     * The items are copied into the held list; a null argument throws at the !!.
     */
    fun setItems(personsList: ArrayList<UserModel>?) {
        this.personsList.clear()
        this.personsList.addAll(personsList!!)
        notifyDataSetChanged()
    }

    /**
     * Rebinding reruns bind, so a user whose is_added is now non-zero switches that row from ADD
     * to ADDED.
     */
    fun replaceItem(user:UserModel, position: Int){
        personsList[position] = user
        notifyItemChanged(position)
    }

    /**
     * Notifies only the removed row; later rows are not rebound here.
     */
    fun remove(position: Int){
        personsList.removeAt(position)
        notifyItemRemoved(position)
    }


    inner class PersonViewHolder(private val binding: ItemPersonBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * position is the value at bind time and is used only for the divider; the dialogs read
         * bindingAdapterPosition when YES is tapped.
         */
        fun bind(person: UserModel, position: Int){
            binding.personName.text = person.user_name
            binding.personPhone.text = person.phone
            // The divider is hidden only on the last row, for example position 4 of 5 members;
            // both cases are set because holders are recycled.
            if(position == personsList.size - 1){
                binding.line.visibility = View.GONE
            }else{
                binding.line.visibility = View.VISIBLE
            }
            // showRemoveButton is a val, so every holder takes the same branch, and views hidden
            // in one branch never need restoring by the other.
            if(showRemoveButton){
                binding.materialButton.visibility = View.GONE
                binding.root.setOnLongClickListener {
                    val alertDialog: AlertDialog.Builder = AlertDialog.Builder(mContext)
                    alertDialog.setTitle("Remove Member")
                    alertDialog.setMessage("Do you want to Remove ${person.user_name} from your team?")
                    alertDialog.setPositiveButton("YES") { dialog, _ ->
                        dialog.dismiss()
                        // bindingAdapterPosition is read at tap time, so it takes into account
                        // rows removed after this one was bound; it is RecyclerView.NO_POSITION if
                        // the row is no longer in the adapter.
                        listener.onRemoveClickListener(person,bindingAdapterPosition)
                    }
                    alertDialog.setNegativeButton("CANCEL", null)
                    val alert = alertDialog.create()
                    alert.show()
                    true
                }
                binding.root.setOnClickListener {
                    mContext.startActivity(Intent(mContext, ChatActivity::class.java)
                        .putExtra("USER_ID",person.uid)
                        .putExtra("USER_NAME",person.user_name))
                }
            }else{
                binding.imageView2.visibility = View.GONE
                // An is_added of 0 offers ADD; any other value shows ADDED.
                if(person.is_added == 0){
                    binding.materialButton.setBackgroundResource(R.drawable.btn_bg_active)
                    binding.materialButton.setTextColor(ContextCompat.getColor(mContext,R.color.white))
                    binding.materialButton.isEnabled = true
                    binding.materialButton.text = "ADD"
                    binding.materialButton.visibility = View.VISIBLE
                    binding.materialButton.setOnClickListener {
                        val alertDialog: AlertDialog.Builder = AlertDialog.Builder(mContext)
                        alertDialog.setTitle("Add Member")
                        alertDialog.setMessage("Do you want to Add ${person.user_name} in your team?")
                        alertDialog.setPositiveButton("YES") { dialog, _ ->
                            dialog.dismiss()
                            listener.onAddClickListener(person,bindingAdapterPosition)
                        }
                        alertDialog.setNegativeButton("CANCEL", null)
                        val alert = alertDialog.create()
                        alert.show()
                    }
                }else{
                    binding.materialButton.setBackgroundResource(R.drawable.btn_bg_inactive)
                    binding.materialButton.setTextColor(ContextCompat.getColor(mContext,R.color.secondary_text))
                    binding.materialButton.isEnabled = true
                    binding.materialButton.text = "ADDED"
                    binding.materialButton.visibility = View.VISIBLE
                    // Holders are recycled, so the listener left from a row that last showed ADD
                    // is cleared here; otherwise tapping ADDED would still open the add dialog.
                    binding.materialButton.setOnClickListener(null)
                }
            }


        }

    }

}
