/*
 * Shows one invoice's details, read-only, from an InvoiceBean and order values passed in the
 * launching Intent. initEventAndData reads the extras and then sets each section's visibility from
 * the invoice status, invoice type, title type, category and order status. It hands the title,
 * email and express sections to helper methods. Several steps set the same rows one after another,
 * so the last write wins and the order of calls matters. Clicks either open a PDF preview through
 * an ARouter route or start SendEmailActivity with the invoice's ids, email and category.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.ColorUtils
import com.jalsania.base.utils.StringUtils
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.utils.ViewUtils
import com.velveria.mall.entity.responsebody.InvoiceBean
import com.velveria.oc.m01.R
import com.velveria.oc.m01.view.base.SimpleActivity
import com.prilania.android.util.android.ClipboardUtils
import kotlinx.android.synthetic.main.activity_mall_look_invoice.*

/**
 * @Description 查看发票
 */
@Route(path = "/mall/see_invoice")
class LookInvoiceActivity : SimpleActivity() {

    // Stays null until initEventAndData reads the "invoice_bean" extra. The update helpers
    // dereference it with !!, so they may only run after that method's null check.
    @JvmField
    var invoiceBean: InvoiceBean? = null
    // Compared with refund and cancel state strings to hide the send-email button and the tip
    // text.
    @JvmField
    var orderStatus: String? = ""
    @JvmField
    var orderId: String? = ""
    @JvmField
    var channelName: String? = ""
    // Holds the "parameter3" extra, which can replace the "0" default with null. "2" sets the
    // service-fee content text and keeps the status row for finished invoices; "3" sets the
    // maintenance content text. A null value equals neither, so it takes the same path as any
    // other category.
    @JvmField
    var invoiceCategory: String? = "0"

    /**
     * 打开PDF预览页
     * @param pdfUrl 发票PDF地址
     */
    fun openPdf(pdfUrl: String) {
        // An empty URL does nothing, so a click on an invoice without a preview has no effect.
        if (!StringUtils.isEmpty(pdfUrl)) {
            val intent = ARouter.getInstance().build("/base/web_pdf_activity")
                    .withString("parameter1", pdfUrl)
            intent.navigation()
        }
    }

    // Only types 40, 50, 60 and 70 show email rows. The send button does not depend on whether an
    // email exists. For example, type 60 with invoice status "BILLED" and order status "PAID"
    // shows the send button even if the email is empty.
    private fun updateEmailViews() {
        val email = invoiceBean!!.email

        // 设置电子邮箱
        if (invoiceBean!!.type == 40 || invoiceBean!!.type == 50
                || invoiceBean!!.type == 60 || invoiceBean!!.type == 70) {
            if (!TextUtils.isEmpty(email)) {
                cl_email.visibility = View.VISIBLE
                tv_receive_email.text = email
            } else {
                cl_email.visibility = View.GONE
            }

            // 发送邮件按钮是否显示
            if (invoiceBean!!.status.isNullOrEmpty() || "PRE_REFUND_AUDIT" == orderStatus || "PRE_REFUND" == orderStatus|| "CANCELED" == orderStatus|| "REFUNDED" == orderStatus
                    || "PRE_BILLING" == invoiceBean!!.status || "BILLING" == invoiceBean!!.status|| "REVERSE" == invoiceBean!!.status) {
                cl_send_email.visibility = View.GONE
            } else {
                cl_send_email.visibility = View.VISIBLE
            }
        } else {
            cl_email.visibility = View.GONE
            cl_send_email.visibility = View.GONE
        }
    }

    private fun updateExpressViews() {
        // Checks for null itself, unlike the other helpers. Only a type 10 invoice in the "BILLED"
        // state shows the express section.
        if (invoiceBean != null && invoiceBean!!.type == 10 && "BILLED" == invoiceBean!!.status) {
            cl_express.visibility = View.VISIBLE

            // 发票的物流单号
            if (TextUtils.isEmpty(invoiceBean!!.expressNo)) {
                tv_express_number.visibility = View.GONE
                tv_copy.visibility = View.GONE
                v_express_line.visibility = View.GONE
                tv_express_status.visibility = View.VISIBLE
            } else {
                tv_express_number.visibility = View.VISIBLE
                tv_copy.visibility = View.VISIBLE
                v_express_line.visibility = View.VISIBLE
                tv_express_status.visibility = View.GONE
                // Shows the carrier name and number joined by one space.
                tv_express_number.text = invoiceBean!!.expressName + " " + invoiceBean!!.expressNo

                // 复制快递单号
                tv_copy.setOnClickListener {
                    // Reads expressNo again when clicked, not when the listener was set.
                    ClipboardUtils.copyToClipboard(this@LookInvoiceActivity, "", invoiceBean!!.expressNo)
                    ToastUtils.show(getString(R.string.at_copy_success))
                }
            }
        } else {
            cl_express.visibility = View.GONE
        }
    }

    /**
     * @param titleType 发票抬头类型，1 为个人，其余按公司展示
     */
    private fun updateTitleViews(titleType: Int) {
        if (titleType == 1) {
            cl_address.visibility = View.GONE
            ll_company.visibility = View.GONE
            tv_tip2.visibility = View.GONE
            cl_invoice_title.visibility = View.VISIBLE
            cl_invoice_name.visibility = View.VISIBLE
            cl_company_name.visibility = View.GONE
            cl_ele_tax_num.visibility = View.GONE
            v_line.visibility = View.GONE

            // 开票信息
            tv_invoice_title.text = invoiceBean!!.titleTypeName //发票抬头：个人
            tv_invite_name.text = invoiceBean!!.title //发票抬头
        } else {
            cl_address.visibility = View.GONE
            cl_invoice_name.visibility = View.GONE
            cl_company_name.visibility = View.VISIBLE
            cl_ele_tax_num.visibility = View.VISIBLE
            v_line.visibility = View.VISIBLE

            tv_ele_company_name.text = invoiceBean!!.title
            tv_invoice_title.text = invoiceBean!!.titleTypeName
            tv_ele_taxpayer_number.text = invoiceBean!!.taxNumber
        }
    }

    override fun getLayout(): Int {
        return R.layout.activity_mall_look_invoice
    }

    override fun initEventAndData() {
        // If the extra is missing, the cast gives null, and the method returns early below.
        invoiceBean = intent.getSerializableExtra("invoice_bean") as InvoiceBean?
        orderStatus = intent.getStringExtra("parameter1")
        orderId = intent.getStringExtra("parameter2")
        invoiceCategory = intent.getStringExtra("parameter3")
        channelName = intent.getStringExtra("parameter4")
        // Every field read before the null check runs even when invoiceBean is null, so the
        // channel row and the title bar are always set.
        if (TextUtils.isEmpty(channelName)) {
            ViewUtils.setViewVisibility(rl_channel_count, View.GONE)
        } else {
            ViewUtils.setViewVisibility(rl_channel_count, View.VISIBLE)
            channel_count.text = "由${channelName}为您开具发票"
        }
        am_look_invoice.setTitle(getString(R.string.maintenance_invoice_info_one))
        am_look_invoice.setNavLeftOnClickListener {
            finish()
        }
        // An early return also leaves the send-email and view-invoice buttons without click
        // listeners.
        if (invoiceBean == null) {
            return
        }

        if(invoiceBean!!.status.isNullOrEmpty()){
            cl_invoice_status.visibility = View.GONE
            cl_invoice_see.visibility = View.GONE
        }else{
            // While billing, the status row shows the "invoicing" text in the W2 color instead of
            // a link.
            if("BILLING" == invoiceBean!!.status || "PRE_BILLING" == invoiceBean!!.status){
                // 开票中
                cl_invoice_status.visibility = View.VISIBLE
                tv_see_invoice.text = getString(R.string.invoicing)
                tv_see_invoice.setTextColor(ColorUtils.getColor(this, R.color.W2))
            }else{
                cl_invoice_see.visibility = View.VISIBLE
                // For statuses other than billing, the status row is hidden unless the category is
                // "2".
                if (!invoiceCategory.equals("2")) {
                    cl_invoice_status.visibility = View.GONE
                }
                tv_see_invoice.setTextColor(ColorUtils.getColor(this, R.color.comm_text_link))
                tv_see_invoice.text = getString(R.string.see)
            }
            if(invoiceCategory.equals("2")){
                tv_invocie_content.text = getString(R.string.charge_service_fee)
            }else if(invoiceCategory.equals("3")){
                tv_invocie_content.text = getString(R.string.maintenance_invoice_content)
            }
            if(invoiceBean!!.previewUrl.isNullOrEmpty() || "REVERSE" == invoiceBean!!.status){  // 在红冲中，开票中，查看按钮不显示
                cl_invoice_see.visibility = View.GONE
            }else{
                if(cl_invoice_status.visibility != View.VISIBLE){
                    cl_invoice_see.visibility = View.VISIBLE
                }else{
                    cl_invoice_see.visibility = View.GONE
                }
            }
        }

        if (invoiceBean!!.remark.isNullOrEmpty()) {   //备注
            cl_remarks.visibility = View.GONE
        } else {
            cl_remarks.visibility = View.VISIBLE
            tv_remarks.text = invoiceBean!!.remark
        }

        tv_status.text = invoiceBean!!.statusName
        tv_invoice_type.text = invoiceBean!!.typeName
        val titleType = invoiceBean!!.titleType
        // Type 40 sets only the title rows. Other types also fill the company, bank and address
        // fields.
        if (invoiceBean!!.type == 40) {
            updateTitleViews(titleType)
        } else {
            if (invoiceBean!!.type == 50) {
                // Type 50 always forces the status row visible and the view row hidden, whatever
                // the status block above chose.
                cl_address.visibility = View.GONE
                cl_invoice_see.visibility = View.GONE
                cl_invoice_status.visibility = View.VISIBLE
            } else {
                cl_address.visibility = View.VISIBLE
            }
            updateTitleViews(titleType)

            tv_company_name.text = invoiceBean?.title
            tv_taxpayer_number.text = invoiceBean?.taxNumber
            tv_register_address.text = invoiceBean?.regAddress
            tv_register_phone.text = invoiceBean?.regTel
            tv_bank.text = invoiceBean?.bankName
            tv_bank_number.text = invoiceBean?.accountNumber
            // With no address, the row stays hidden whatever the type.
            if (invoiceBean?.address == null) {
                cl_address.visibility = View.GONE
            } else {
                // updateTitleViews hid the row again, so the choice made above is applied here.
                if (invoiceBean!!.type != 50) cl_address.visibility = View.VISIBLE
                tv_address_name.text = invoiceBean?.address?.contactName
                tv_address_phone.text = invoiceBean?.address?.contactTel
                tv_address.text = invoiceBean?.address?.provinceName + "" + invoiceBean?.address?.cityName + "" + invoiceBean?.address?.countyName + "" + invoiceBean?.address?.address
            }
        }

        // These run after the type and title steps, so their email and express rows are not
        // overwritten later.
        updateEmailViews()
        updateExpressViews()

        // This sets tv_tip2 after everything else and replaces what updateTitleViews set. It is
        // hidden for refund, pre-billing, reversed or invalid states and for types 40, 50 and 70.
        // Otherwise it is shown.
        if("PRE_REFUND_AUDIT" == orderStatus || "PRE_REFUND" == orderStatus || "PRE_BILLING" == invoiceBean!!.status || "REVERSE" == invoiceBean!!.status ||"INVALID" == invoiceBean!!.status || "REFUNDED" == orderStatus){
            tv_tip2.visibility = View.GONE
        } else{
            if(invoiceBean!!.type == 40 || invoiceBean!!.type == 50 || invoiceBean!!.type == 70){
                tv_tip2.visibility = View.GONE
            }else{
                tv_tip2.visibility = View.VISIBLE
            }
        }

        // Set again here so type 40, which skips the company block, still fills this field.
        tv_taxpayer_number.text = invoiceBean!!.taxNumber

        // 发送邮件
        tv_send_email.setOnClickListener {
            val intent = Intent(this@LookInvoiceActivity, SendEmailActivity::class.java)
            // SendEmailActivity gets the sales order id, the email and the category as
            // "parameter1" to "parameter3", and the order id under "ORDER_ID".
            intent.putExtra("parameter1", invoiceBean!!.salesOrderId)
            intent.putExtra("parameter2", invoiceBean!!.email)
            intent.putExtra("parameter3", invoiceCategory)
            intent.putExtra("ORDER_ID", orderId)
            startActivity(intent)
        }

        // 查看发票
        tv_see_invoice.setOnClickListener {
            // The URL is read when clicked, and openPdf ignores it if it is empty.
            val previewUrl = invoiceBean!!.previewUrl
            openPdf(previewUrl)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // ARouter injection runs before the base class's onCreate.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }
}
