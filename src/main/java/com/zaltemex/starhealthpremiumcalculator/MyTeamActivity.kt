/*
 * Shows the current user's team from the server and lets them add or remove members. onCreate
 * reads the saved user once into currentUser, whose user_id goes into every request, and wires the
 * add button and pull-to-refresh. The list loads in onStart, so it reloads each time the screen
 * comes back into view, for example after returning from SearchPersonActivity. Before opening that
 * search screen, the add button makes sure READ_CONTACTS has been granted on Android 6.0 and
 * later. Removal comes through the PersonsListAdapter callback, which drops the row locally and
 * then posts the removal.
 */
package com.zaltemex.starhealthpremiumcalculator

import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.content.Intent
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.VolleyError
import com.google.gson.Gson
import com.zaltemex.starhealthpremiumcalculator.adapter.PersonsListAdapter
import com.zaltemex.starhealthpremiumcalculator.databinding.ActivityMyTeamBinding
import com.zaltemex.starhealthpremiumcalculator.model.UserModel
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper
import com.zaltemex.starhealthpremiumcalculator.utils.Utils
import com.zaltemex.starhealthpremiumcalculator.volley.API
import com.zaltemex.starhealthpremiumcalculator.volley.ApiConnection
import com.zaltemex.starhealthpremiumcalculator.volley.Helper
import org.json.JSONException
import org.json.JSONObject

class MyTeamActivity : AppCompatActivity(), PersonsListAdapter.PersonClickListener {
    lateinit var binding: ActivityMyTeamBinding
    /**
     * Holds the members from the last fetch that returned rows and is handed to the adapter; it is
     * cleared only when such a fetch arrives.
     */
    var personsList = arrayListOf<UserModel>()
    /**
     * Loaded once in onCreate; its user_id keys both the team request and the removal request.
     */
    private lateinit var currentUser:UserModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyTeamBinding.inflate(layoutInflater)
        setContentView(binding.root)
        displayAd()
        currentUser = PrefStorageHelper.getSavedUserDetails(this)
        val myToolbar = binding.myToolbar
        setSupportActionBar(myToolbar)
        supportActionBar!!.setTitle("My Team")
        supportActionBar!!.setHomeButtonEnabled(true)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        setupRecyclerView()
        binding.btnAddMember.setOnClickListener {
            //check permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (checkSelfPermission(android.Manifest.permission.READ_CONTACTS)
                    != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(android.Manifest.permission.READ_CONTACTS),
                        100
                    )
                } else {
                    startActivity(Intent(this, SearchPersonActivity::class.java))
                }
            } else {
                startActivity(Intent(this, SearchPersonActivity::class.java))
            }
        }
        binding.swipeRefreshLayout.setOnRefreshListener {
            fetchTeam()
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An empty result array, which Android passes when the request is interrupted, opens
        // nothing.
        if (grantResults.isNotEmpty()) {
            startActivity(Intent(this, SearchPersonActivity::class.java))
        }
    }

    /**
     * Fetching here rather than in onCreate refreshes the list whenever the activity returns to
     * the foreground.
     */
    override fun onStart() {
        super.onStart()
        fetchTeam()
    }

    private fun fetchTeam() {
        // The URL is GET_MY_TEAM with the user_id appended. Both callbacks stop the refresh
        // spinner first, so a pull-to-refresh ends whatever the outcome, even on a null body.
        ApiConnection(this).ParseVolleyJsonObjectGet(
            API.GET_MY_TEAM + "${currentUser.user_id}",
            1,
            object : Helper {
                override fun backResponse(response: String?) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    response?.let {
                        // A body that is not JSON, or has no status, is told as "Something wrong".
                        val json = try { JSONObject(it) } catch (e: JSONException) { JSONObject() }
                        val status = json.optString("status")
                        if (status == "success") {
                            val data = json.getJSONArray("data")
                            // An empty data array leaves the adapter and its rows as they were and
                            // only shows a toast; for example, if a previous fetch showed 3
                            // members and this one returns [], those 3 stay on screen.
                            if (data.length() > 0) {
                                // Clearing first makes each refresh replace the list rather than
                                // append to it; Gson maps each element's JSON keys onto UserModel
                                // fields.
                                personsList.clear()
                                for (i in 0 until data.length()) {
                                    val person = data.getJSONObject(i)
                                    personsList.add(
                                        Gson().fromJson(
                                            person.toString(),
                                            UserModel::class.java
                                        )
                                    )
                                }
                                //setup adapter
                                binding.recyclerView.adapter =
                                    PersonsListAdapter(personsList, this@MyTeamActivity,this@MyTeamActivity)
                            } else {
                                Toast.makeText(this@MyTeamActivity, "No Team Members", Toast.LENGTH_SHORT)
                                    .show()
                            }
                        } else {
                            Toast.makeText(this@MyTeamActivity, "Something wrong", Toast.LENGTH_SHORT)
                                .show()

                        }
                    }
                }

                override fun backErrorResponse(error: VolleyError?) {
                    binding.swipeRefreshLayout.isRefreshing = false
                    Toast.makeText(this@MyTeamActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                }

            })
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun displayAd() {
        try {
            binding.adLayout.bannerAdsLayout.visibility = View.VISIBLE
            Utils.loadFacebookBannerAd(this, binding.adLayout.bannerAdsLayout)
        } catch (e: Exception) {
            Log.d("ADS", "error", e)
        }
    }

    /**
     * The row leaves the adapter before the server replies; if the request fails, only a toast is
     * shown, and the row stays gone until the list is fetched again.
     */
    override fun onRemoveClickListener(user: UserModel, position: Int) {
        (binding.recyclerView.adapter as PersonsListAdapter).remove(position)
        removePerson(user.user_id)
    }

    override fun onAddClickListener(user: UserModel, position: Int) {

    }

    private fun removePerson(removing: String) {
        // The removed member's user_id goes under "removing" and the current user's id under
        // "added_by".
        val map = HashMap<String, String>().apply {
            this["removing"] = removing
            this["added_by"] = currentUser.user_id
        }
        ApiConnection(this).ParseVolleyJsonObjectPost(API.REMOVE_MEMBER,map,object :Helper{
            override fun backResponse(response: String?) {
                response?.let {
                    val json = try { JSONObject(response) } catch (e: JSONException) { JSONObject() }
                    if (json.optString("status") == "success"){
                        Toast.makeText(this@MyTeamActivity, "Removed from Team", Toast.LENGTH_SHORT).show()
                    }else{
                        Toast.makeText(this@MyTeamActivity, "Something wrong", Toast.LENGTH_SHORT).show()
                    }
                }
            }

            override fun backErrorResponse(error: VolleyError?) {
                Toast.makeText(this@MyTeamActivity, "Something wrong", Toast.LENGTH_SHORT).show()
            }

        })
    }

}
