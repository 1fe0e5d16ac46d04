/*
 * Declares the sharing operations expected from a plugged-in implementation: links, mini-program
 * shares with an optional bitmap and callback, files and images.
 */
package com.taltatix.baseui.utils

import android.content.Context
import android.graphics.Bitmap
import java.io.File

interface KQShareInter {


    fun kQShareUrl(context: Context, title:String, text:String, url:String, imgUrl:String)

    fun kQShareMiniProgram(context: Context,title:String,text:String,url:String,imgUrl:String,bitmap: Bitmap?,userName:String,path:String,tian_txt:()->Unit)

    fun kQShareFile(title:String,text:String,file: File)

    fun kQShareImage(title:String,text:String,bitmap: Bitmap)
}
