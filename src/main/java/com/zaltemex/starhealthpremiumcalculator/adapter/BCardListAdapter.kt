/*
 * Shows a list of business-card designs, all filled with the name and phone saved in preferences,
 * and shares a tapped card as an image. getItemViewType maps each layout string to a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the user details.
 * Tapping a card asks for confirmation. A coroutine on the Main dispatcher then renders the row to
 * a bitmap on the IO dispatcher, stores it through getImageUri and passes the returned Uri to a
 * share chooser.
 */
package com.zaltemex.starhealthpremiumcalculator.adapter

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zaltemex.starhealthpremiumcalculator.R
import com.zaltemex.starhealthpremiumcalculator.helpers.CardSelectionHelper
import com.zaltemex.starhealthpremiumcalculator.utils.PrefStorageHelper
import java.io.ByteArrayOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Adapter for business-card layouts. Each entry in cardLayouts only picks a layout; the name and
 * phone shown always come from the saved user details.
 */
class BCardListAdapter(private var cardLayouts: ArrayList<String>, private val mContext: Context,
                       private val listener:CardSelectionHelper): RecyclerView.Adapter<BCardListAdapter.CardViewHolder>() {


    /**
     * viewType comes from getItemViewType, which only returns 1 to 4, so the else branch is a
     * fallback to layout four; all four layouts are inflated on each call and only the chosen one
     * is kept.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val viewOne = LayoutInflater.from(mContext).inflate(R.layout.bcard_layout_one, parent, false)
        val viewTwo = LayoutInflater.from(mContext).inflate(R.layout.bcard_layout_two, parent, false)
        val viewThree = LayoutInflater.from(mContext).inflate(R.layout.bcard_layout_three, parent, false)
        val viewFour = LayoutInflater.from(mContext).inflate(R.layout.bcard_layout_four, parent, false)
        return when(viewType){
            1 -> CardViewHolder(viewOne)
            2 -> CardViewHolder(viewTwo)
            3 -> CardViewHolder(viewThree)
            4 -> CardViewHolder(viewFour)
            else -> CardViewHolder(viewFour)
        }
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // Only type 2 cards get a tint, and the colour depends on the adapter position, not the
        // layout name: position 3 gives #00aeef, while positions 1, 2 and 8 upward use the same
        // default as position 0.
        if(getItemViewType(position) == 2){
            val color = when(position){
                0 -> "#0097A7"
                3 -> "#00aeef"
                4 -> "#c4161c"
                5 -> "#9BC53D"
                6 -> "#E55934"
                7 -> "#52489C"
                else -> "#0097A7"
            }
            holder.graphicLeftIV.setColorFilter(Color.parseColor(color))
        }

        // The saved details are read again on every bind, so every row shows the same name and
        // phone whatever its layout.
        val currentUser = PrefStorageHelper.getSavedUserDetails(mContext)
        holder.nameTV.text = currentUser.user_name
        holder.phoneTV.text = currentUser.phone
        // The listener is set again on each bind, so a recycled holder always shares the card it
        // currently shows; nothing is captured or stored unless YES is chosen.
        holder.itemView.setOnClickListener {
            val alertDialog: AlertDialog.Builder = AlertDialog.Builder(mContext)
            alertDialog.setTitle("Share")
            alertDialog.setMessage("Do you want to share?")
            alertDialog.setPositiveButton("YES") { _, _ ->
                GlobalScope.launch(Dispatchers.Main) {
                    // The capture resumes here on Main; a null bitmap, or a null Uri from
                    // getImageUri, ends the coroutine without opening the chooser.
                    getBitmapFromView(holder.itemView)?.let {
                        val share = Intent(Intent.ACTION_SEND)
                        share.type = "image/*"
                        val uri = getImageUri(mContext, it) ?: return@launch
                        share.putExtra(Intent.EXTRA_STREAM, uri)
                        try {
                            mContext.startActivity(
                                Intent.createChooser(
                                    share,
                                    "Share"
                                )
                            )
                        } catch (e: ActivityNotFoundException) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            alertDialog.setNegativeButton("CANCEL", null)
            val alert = alertDialog.create()
            alert.show()
        }
    }


    /**
     * The bitmap takes the view's current width and height, so a view with width or height 0 makes
     * createBitmap throw and the catch returns null. Black is drawn first, so transparent parts of
     * the card come out black in the shared image.
     */
    suspend fun getBitmapFromView(view: View): Bitmap? {
        // Initialize a new Bitmap object
        return withContext(Dispatchers.IO){
            try {
                val returnedBitmap = Bitmap.createBitmap(
                        view.width,
                        view.height,
                        Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(returnedBitmap)
                canvas.drawColor(Color.BLACK)
                view.draw(canvas)
                return@withContext returnedBitmap
            }catch (e:Exception){
                return@withContext null
            }
        }

    }


    /**
     * Saves the bitmap to the shared image store under the title "bcard" and returns its content
     * Uri, or null when the store refuses it.
     */
    fun getImageUri(inContext: Context, inImage: Bitmap): Uri? {
        val bytes = ByteArrayOutputStream()
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        val projection = arrayOf(
            MediaStore.Images.ImageColumns._ID
        )
        val c: Cursor = inContext.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, "title='bcard'", null, null
        )!!
        // Replace any previously saved card image instead of adding a new one each time
        return if (c.count > 0) {
            c.moveToFirst()
            // Only the first row with that title is deleted; any further rows with the same title
            // stay in the store.
            val imageId = c.getInt(c.getColumnIndex(MediaStore.Images.Media._ID))
            c.close()
            inContext.contentResolver.delete(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageId.toLong()),null,null)
            // insertImage returns the new row's content Uri as a string, or null when the insert
            // fails, and null becomes the method's result.
            val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "bcard", null)
            path?.let { Uri.parse(it) }
        }else{
            c.close()
            val path = MediaStore.Images.Media.insertImage(inContext.contentResolver, inImage, "bcard", null)
            path?.let { Uri.parse(it) }
        }
    }


    override fun getItemCount(): Int = cardLayouts.size


    /**
     * The items are copied into the list the adapter already holds; a null argument throws a
     * NullPointerException at the !!.
     */
    fun setItems(cardLayouts: ArrayList<String>?) {
        this.cardLayouts.clear()
        this.cardLayouts.addAll(cardLayouts!!)
        notifyDataSetChanged()
    }

    /**
     * Matching ignores case, so "FOUR" gives 4, and "two" or any other string gives 2.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            cardLayouts[position].equals("one",ignoreCase = true) -> 1
            cardLayouts[position].equals("three",ignoreCase = true) -> 3
            cardLayouts[position].equals("four",ignoreCase = true) -> 4
            else -> 2
        }
    }

    /**
     * Every layout inflated above must contain views with the ids name and phone, since each bind
     * writes to them; the left view is used only for type 2.
     */
    inner class CardViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        var nameTV = itemView.findViewById<TextView>(R.id.name)
        var phoneTV = itemView.findViewById<TextView>(R.id.phone)
        var graphicLeftIV = itemView.findViewById<ImageView>(R.id.left)
    }
}
