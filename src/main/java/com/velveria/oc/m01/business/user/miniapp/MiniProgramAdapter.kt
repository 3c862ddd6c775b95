/*
 * Binds each entry of the list it is given to a row of six text views. At construction it also
 * loads the installed list once through MiniProgramUtils.loadList(). For every row,
 * onBindViewHolder resolves bundle info for the entry's appName against that installed list, shows
 * the version and checks whether the main bundle file for that info exists. The YES or NO download
 * text depends on that check.
 */
package com.velveria.oc.m01.business.user.miniapp

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velveria.oc.m01.R
import com.prilania.android.reactnative.bean.MiniProgramsData
import com.prilania.android.reactnative.miniprogram.service.MiniProgramBundleResolver
import com.prilania.android.reactnative.miniprogram.util.MiniProgramUtils
import com.prilania.android.util.java.FileUtils2

class MiniProgramAdapter(dataList: List<MiniProgramsData?>) :
    RecyclerView.Adapter<MiniProgramAdapter.ProgramViewHolder>() {

    /**
     * Rows and item count come from this list. Entries may be null; each bind reads them with safe
     * calls, so a null entry shows "null" in its text fields.
     */
    private val programs: List<MiniProgramsData?> = dataList

    /**
     * Read once when the adapter is built and reused for every bind; it may be null.
     */
    private val installedPrograms: List<MiniProgramsData?>? = MiniProgramUtils.loadList()

    fun getInstalledPrograms(): List<MiniProgramsData?>? {
        return installedPrograms
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgramViewHolder {
        val view =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.user_item_miniappcontrol, parent, false)
        return ProgramViewHolder(view)
    }

    override fun onBindViewHolder(holder: ProgramViewHolder, position: Int) {
        val program = programs[position]
        // A new resolver is made on each bind. Its result is read with safe calls, so a null info
        // shows version "null".
        val info = MiniProgramBundleResolver().resolveBundleInfo(installedPrograms, program?.appName)

        holder.titleView.text = "业务名称：${program?.content}"
        holder.packageNameView.text = "包名：${program?.appName}"

        holder.versionView.text = "版本号: ${info?.version}"

        holder.entryNameView.text = "rn里的注册名称: ${program?.entryName}"

        // Example: content "XX全量" gives YES. Null content gives NO, because null == true is false.
        holder.fullPackageView.text =
            "是否是全量包: ${if (program?.content?.contains("全量") == true) "YES" else "NO"}"

        val localFile = MiniProgramUtils.getMainBundleFile(info)
        // Null is checked first, so an unresolved bundle shows NO without a file lookup.
        if (localFile != null && FileUtils2.isFileExists(localFile)){
            holder.downloadedView.text =
                "已经下载小程序: YES "
        } else {
            holder.downloadedView.text =
                "已经下载小程序: NO "
        }
    }

    override fun getItemCount(): Int = programs.size

    /**
     * Looks up the six text views once per inflated row, so binding does not repeat findViewById.
     */
    class ProgramViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.textViewA)
        val packageNameView: TextView = itemView.findViewById(R.id.textViewA1)
        val versionView: TextView = itemView.findViewById(R.id.textViewB)
        val entryNameView: TextView = itemView.findViewById(R.id.textViewC)
        val fullPackageView: TextView = itemView.findViewById(R.id.textViewD)
        val downloadedView: TextView = itemView.findViewById(R.id.textViewE)
    }



}
