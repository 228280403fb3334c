/*
 * Holds one conversation as a list of raw JSONObject messages shared by reference between the
 * activity and MessagesAdapter. fetchMessages replaces the whole list with the server's copy on
 * opening, while sendMessage appends a locally built message of the same shape once the server
 * accepts it. Both paths notify the adapter and then scroll to the newest row. The adapter
 * compares each message's "from" with the stored user's uid to place and colour it, and picks an
 * image or text row by whether "image" is empty.
 */
package com.zaltemex.starhealthpremiumcalculator.chat

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.bumptech.glide.Glide
import com.zaltemex.starhealthpremiumcalculator.R
import com.zaltemex.starhealthpremiumcalculator.databinding.ItemImageMessageBinding
import com.zaltemex.starhealthpremiumcalculator.databinding.ItemTextMessageBinding
import com.zaltemex.starhealthpremiumcalculator.model.UserModel
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper
import com.zaltemex.starhealthpremiumcalculator.volley.API
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection
import com.zaltemex.starhealthpremiumcalculator.volley.Helper
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Conversation of the stored user with the member named by the USER_ID (uid) and USER_NAME extras:
 * earlier messages on opening, and sending through API.SEND_NOTIFICATION.
 */
class ChatActivity : AppCompatActivity() {
    /**
     * The same list instance is given to the adapter, so every change here must be followed by a
     * notify call.
     */
    private val messages = arrayListOf<JSONObject>()
    private lateinit var adapter: MessagesAdapter
    private lateinit var recyclerView: RecyclerView
    private lateinit var currentUser: UserModel
    /**
     * The member's uid from the USER_ID extra; "" when the extra is missing, and that "" is then
     * sent as the receiver.
     */
    private var userId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat)
        currentUser = PrefStorageHelper.getSavedUserDetails(this)
        userId = intent.getStringExtra("USER_ID") ?: ""
        val myToolbar = findViewById<Toolbar>(R.id.my_toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar!!.setTitle(intent.getStringExtra("USER_NAME") ?: "")
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        // stackFromEnd starts the rows at the bottom, so a short conversation sits next to the
        // input.
        recyclerView.layoutManager = LinearLayoutManager(this).apply { stackFromEnd = true }
        // This uid must equal the "from" values the server returns for own messages, or they are
        // drawn as the member's.
        adapter = MessagesAdapter(messages, this, currentUser.uid)
        recyclerView.adapter = adapter

        val messageInput = findViewById<EditText>(R.id.message_input)
        findViewById<Button>(R.id.btn_send).setOnClickListener {
            val text = messageInput.text.toString().trim()
            if (text.isNotEmpty()) {
                sendMessage(text, messageInput)
            }
        }
        fetchMessages()
    }

    private fun fetchMessages() {
        // The own uid is appended straight after API.GET_MESSAGES, and the member's uid follows as
        // receiver.
        ApiConnection(this).ParseVolleyJsonObjectGet(
            API.GET_MESSAGES + currentUser.uid + "&receiver=" + userId,
            1,
            object : Helper {
                override fun backResponse(response: String?) {
                    try {
                        val json = JSONObject(response)
                        // A non-success status leaves the list as it was and shows nothing.
                        if (json.getString("status") == "success") {
                            val data = json.getJSONArray("data")
                            // Clearing and refilling the same list keeps the adapter's reference
                            // valid; notifyDataSetChanged then redraws all rows.
                            messages.clear()
                            for (i in 0 until data.length()) {
                                messages.add(data.getJSONObject(i))
                            }
                            adapter.notifyDataSetChanged()
                            scrollToLast()
                        }
                    } catch (e: Exception) {
                        Toast.makeText(this@ChatActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun backErrorResponse(error: VolleyError?) {
                    Toast.makeText(this@ChatActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * The server stores the message and notifies the member; the row is added here only once it
     * answers "success", so the field keeps the text of a message that was not sent.
     */
    private fun sendMessage(text: String, messageInput: EditText) {
        val map = HashMap<String, String>().apply {
            this["sender"] = currentUser.uid
            this["receiver"] = userId
            this["user_name"] = currentUser.user_name
            this["message"] = text
        }
        ApiConnection(this).ParseVolleyJsonObjectPost(API.SEND_NOTIFICATION, map, object : Helper {
            override fun backResponse(response: String?) {
                try {
                    val json = JSONObject(response)
                    if (json.getString("status") == "success") {
                        // The local copy uses the keys the adapter reads: "from" as the own uid
                        // puts it on the right, and an empty "image" makes it a text row.
                        messages.add(JSONObject().apply {
                            put("from", currentUser.uid)
                            put("to", userId)
                            put("message", text)
                            put("image", "")
                            // The time comes from the device clock, formatted to the minute in
                            // 24-hour form.
                            put("time", SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date()))
                        })
                        // Only the new last row is inserted; with 4 messages before, it lands at
                        // index 4.
                        adapter.notifyItemInserted(messages.size - 1)
                        messageInput.setText("")
                        scrollToLast()
                    } else {
                        Toast.makeText(this@ChatActivity, "Message not sent", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(this@ChatActivity, "Message not sent", Toast.LENGTH_SHORT).show()
                }
            }

            override fun backErrorResponse(error: VolleyError?) {
                Toast.makeText(this@ChatActivity, "Message not sent", Toast.LENGTH_SHORT).show()
            }
        })
    }

    private fun scrollToLast() {
        // Guards the empty case, where messages.size - 1 would be -1.
        if (messages.isNotEmpty()) {
            recyclerView.scrollToPosition(messages.size - 1)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Rows of item_text_message, or item_image_message when "image" is not empty. Own messages
     * (from == myUid) sit on the right on green, the member's on the left on grey.
     */
    class MessagesAdapter(
        private val messages: ArrayList<JSONObject>,
        private val mContext: Context,
        private val myUid: String?
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        class TextViewHolder(val binding: ItemTextMessageBinding) : RecyclerView.ViewHolder(binding.root)
        class ImageViewHolder(val binding: ItemImageMessageBinding) : RecyclerView.ViewHolder(binding.root)

        /**
         * Decides by the same "image" field that onBindViewHolder loads, so an image row always
         * has a non-empty value to load.
         */
        override fun getItemViewType(position: Int): Int =
            if (messages[position].text("image").isNotEmpty()) IMAGE else TEXT

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // Any viewType other than IMAGE gets a text row.
            return if (viewType == IMAGE) {
                ImageViewHolder(ItemImageMessageBinding.inflate(inflater, parent, false))
            } else {
                TextViewHolder(ItemTextMessageBinding.inflate(inflater, parent, false))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val message = messages[position]
            // A missing "from" reads as "" and a null myUid matches nothing, so such rows are
            // placed as the member's.
            val mine = message.text("from") == myUid
            if (holder is ImageViewHolder) {
                // Glide loads the "image" string into the view; the "message" text of such rows is
                // not shown.
                Glide.with(mContext).load(message.text("image")).into(holder.binding.imageViewMessageImage)
                holder.binding.textViewMessageTime.text = message.text("time")
                place(holder.binding.messageRoot, mine)
            } else if (holder is TextViewHolder) {
                holder.binding.textViewMessageText.text = message.text("message")
                holder.binding.textViewMessageTime.text = message.text("time")
                place(holder.binding.messageRoot, mine)
            }
        }

        private fun place(messageRoot: RelativeLayout, mine: Boolean) {
            (messageRoot.layoutParams as? FrameLayout.LayoutParams)?.let {
                it.gravity = if (mine) Gravity.END else Gravity.START
                // Reassigning the params makes the view lay out again, which matters because
                // holders are reused between own and member rows.
                messageRoot.layoutParams = it
            }
            // Both branches set a colour, so a reused holder never keeps the previous row's
            // colour.
            messageRoot.setBackgroundColor(Color.parseColor(if (mine) "#DCF8C6" else "#EEEEEE"))
        }

        override fun getItemCount(): Int = messages.size

        /** A missing or null field reads as "" rather than "null". */
        private fun JSONObject.text(name: String): String = if (isNull(name)) "" else optString(name)

        /**
         * Any two distinct values work, as long as getItemViewType and onCreateViewHolder agree on
         * them.
         */
        companion object {
            const val TEXT = 1
            const val IMAGE = 2
        }
    }
}
