/*
 * Lets the stored user find other users and add them to their team. On opening, every phone number
 * in the device contacts is posted as one JSON array to API.SEARCH_PHONE_NUMBERS, while the search
 * button sends a typed key to API.SEARCH_PERSONS as a GET. Both requests share one response
 * handler that rebuilds the adapter's rows from the server's user list. Tapping ADD posts the pair
 * of user ids to API.ADD_MEMBER and, on success, marks that row added in place. currentUser is
 * read from saved preferences in onCreate before any request, since every request uses its
 * user_id.
 */
package com.zaltemex.starhealthpremiumcalculator

import android.os.Bundle
import android.provider.ContactsContract
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltemex.starhealthpremiumcalculator.adapter.PersonsListAdapter
import com.zaltemex.starhealthpremiumcalculator.model.UserModel
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper
import com.zaltemex.starhealthpremiumcalculator.utils.Utils
import com.zaltemex.starhealthpremiumcalculator.volley.API
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection
import com.zaltemex.starhealthpremiumcalculator.volley.Helper
import org.json.JSONArray
import org.json.JSONObject
import java.net.URLEncoder

/**
 * Shows the registered users among the phone's contacts, or the users found by a typed key, each
 * with ADD or ADDED; ADD puts the user in the stored user's team.
 */
class SearchPersonActivity : AppCompatActivity(), PersonsListAdapter.PersonClickListener {
    /**
     * Handed to the adapter as its initial, empty row list; rows arrive later through
     * adapter.setItems, not by adding here.
     */
    private var personsList = arrayListOf<UserModel>()
    private lateinit var adapter: PersonsListAdapter
    /**
     * Set in onCreate from the saved user details; it must be assigned before searchContacts runs,
     * because each request reads its user_id, and reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentUser: UserModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_person)
        displayAd()
        currentUser = PrefStorageHelper.getSavedUserDetails(this)
        val myToolbar = findViewById<Toolbar>(R.id.my_toolbar)
        setSupportActionBar(myToolbar)
        supportActionBar!!.setTitle("Add Member")
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The activity serves as both context and click listener, so ADD taps come back to
        // onAddClickListener.
        adapter = PersonsListAdapter(personsList, this, this, false)
        recyclerView.adapter = adapter

        val searchInput = findViewById<EditText>(R.id.search_input)
        findViewById<Button>(R.id.btn_search).setOnClickListener {
            // Trimming means blank or whitespace-only input sends no request, and "  abc " is
            // searched as "abc".
            val key = searchInput.text.toString().trim()
            if (key.isNotEmpty()) {
                searchPersons(key)
            }
        }
        // Runs once per creation, so contact matches fill the list first; a later typed search
        // replaces them with its own results.
        searchContacts()
    }

    /**
     * Numbers are sent as written in the contacts; the server compares their last 10 digits.
     */
    private fun readContactNumbers(): ArrayList<String> {
        val numbers = arrayListOf<String>()
        try {
            // Reads only the NUMBER column of every phone row, so a contact with two numbers gives
            // two entries and a number stored twice appears twice.
            contentResolver.query(
                ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                arrayOf(ContactsContract.CommonDataKinds.Phone.NUMBER),
                null, null, null
            )?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Null numbers are skipped, so the array holds only strings.
                    cursor.getString(0)?.let { numbers.add(it) }
                }
            }
        } catch (e: SecurityException) {
            // Contacts permission refused: only the typed search is left.
            Log.d("CONTACTS", "no permission", e)
        }
        // Empty when permission is refused or the query returns null; searchContacts still posts
        // it, as the JSON text [].
        return numbers
    }

    private fun searchContacts() {
        val map = HashMap<String, String>().apply {
            // All numbers travel in one form field as JSON array text rather than as separate
            // fields.
            this["numbers"] = JSONArray(readContactNumbers()).toString()
            this["user_id"] = currentUser.user_id
        }
        ApiConnection(this).ParseVolleyJsonObjectPost(API.SEARCH_PHONE_NUMBERS, map, usersHelper())
    }

    private fun searchPersons(key: String) {
        // URLEncoder with UTF-8 keeps spaces and & in the key from breaking the query string; "a
        // b&c" is sent as "a+b%26c".
        ApiConnection(this).ParseVolleyJsonObjectGet(
            API.SEARCH_PERSONS + URLEncoder.encode(key, "UTF-8") + "&user_id=" + currentUser.user_id,
            1,
            usersHelper()
        )
    }

    /**
     * Both searches answer {"status":"success","data":[UserModel...]}; the rows are replaced by the
     * users of "data".
     */
    private fun usersHelper() = object : Helper {
        override fun backResponse(response: String?) {
            try {
                // A response that is not a JSON object, or lacks status or data, throws and lands
                // in the catch below with the same toast as a non-success status.
                val json = JSONObject(response)
                if (json.getString("status") == "success") {
                    val data = json.getJSONArray("data")
                    // A new list, because setItems clears the adapter's list before adding.
                    val users = arrayListOf<UserModel>()
                    for (i in 0 until data.length()) {
                        // Each element is mapped onto UserModel by Gson, matching JSON keys to
                        // field names.
                        users.add(Gson().fromJson(data.getJSONObject(i).toString(), UserModel::class.java))
                    }
                    // An empty data array still reaches setItems, so a search with no matches
                    // clears the previous rows.
                    adapter.setItems(users)
                } else {
                    Toast.makeText(this@SearchPersonActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                }
            } catch (e: Exception) {
                Toast.makeText(this@SearchPersonActivity, "Something wrong", Toast.LENGTH_SHORT).show()
            }
        }

        override fun backErrorResponse(error: VolleyError?) {
            Toast.makeText(this@SearchPersonActivity, "Something wrong", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Ad failures, including a missing banner layout, are logged and swallowed so the screen still
     * opens.
     */
    private fun displayAd() {
        try {
            val bannerAdsLayout = findViewById<ViewGroup>(R.id.banner_ads_layout)
            bannerAdsLayout.visibility = View.VISIBLE
            Utils.loadFacebookBannerAd(this, bannerAdsLayout)
        } catch (e: Exception) {
            Log.d("ADS", "error", e)
        }
    }

    /**
     * "adding" holds the chosen user's id and "added_by" the current user's id. The row turns
     * ADDED only once the server agrees.
     */
    override fun onAddClickListener(user: UserModel, position: Int) {
        val map = HashMap<String, String>().apply {
            this["adding"] = user.user_id
            this["added_by"] = currentUser.user_id
        }
        ApiConnection(this).ParseVolleyJsonObjectPost(API.ADD_MEMBER, map, object : Helper {
            override fun backResponse(response: String?) {
                try {
                    val json = JSONObject(response)
                    if (json.getString("status") == "success") {
                        // is_added is set on the tapped object itself, then replaceItem puts it
                        // back at the position the tap reported so that row redraws.
                        user.is_added = 1
                        adapter.replaceItem(user, position)
                        Toast.makeText(this@SearchPersonActivity, "Added to Team", Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(this@SearchPersonActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Toast.makeText(this@SearchPersonActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                }
            }

            override fun backErrorResponse(error: VolleyError?) {
                Toast.makeText(this@SearchPersonActivity, "Something wrong", Toast.LENGTH_SHORT).show()
            }
        })
    }

    override fun onRemoveClickListener(user: UserModel, position: Int) {

    }
}
