/*
 * Lets the user fill in and save invoice details for a mall order, starting from an optional
 * InvoiceBean extra and the routed parameters, then sends the result back to the caller as an
 * AffirmBuyRes on the EventBus tag AFFIR_BUY_ADD_INVOCIE. The fields invoiceType and
 * mInvoiceTitleType are shared state: refreshInvoiceView uses them to choose which form panels and
 * address cards are shown, fetchInvoiceData to pick which fields the server data fills,
 * updateConfirmState to decide when confirm is enabled, and submitInvoice to decide which fields
 * are sent. initEventAndData has to fill the option lists before either selection dialog is first
 * opened, and it ends with a refresh that loads the initial form data. On confirm, the invoice is
 * saved through InvoiceRepository; when a plan id was passed, the saved invoice is then attached
 * to that buy-car plan before the event is posted. Addresses picked or changed on other screens
 * come back through the three @Subscriber methods.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import callback.RequestCallback
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jalsania.base.utils.DensityUtils
import com.jalsania.base.utils.NetworkUtils
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.base.utils.ToastUtils
import com.velveria.mall.entity.requestbody.InvoiceReqBean
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq
import com.velveria.mall.entity.responsebody.AffirmBuyRes
import com.velveria.mall.entity.responsebody.InvoiceBean
import com.velveria.mall.entity.responsebody.InvoiceTypeBean
import com.velveria.mall.entity.responsebody.ShippingAddressRes
import com.velveria.oc.m01.R
import com.velveria.oc.m01.model.ModelManager
import com.velveria.oc.m01.view.base.SimpleActivity
import com.velveria.oc.m01.view.gui.mall.order.address.edit.AddShippingAddressActivity
import com.velveria.oc.m01.view.widget.AmToolBar
import com.velveria.oc.m01.view.widget.ListSelectDialog
import com.velveria.oc.m01.view.widget.adapter.OptionItem
import com.prilania.android.config.ConfigManager
import com.prilania.android.util.android.ConnectionUtils
import invoice.InvoiceRepository
import plan.BuyCarPlanRepository

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.Subscriber as RxSubscriber

/**
 * 商城设置发票
 */
@Route(path = "/mall/set_invoice_new")
class SetInvoiceMallActivity : SimpleActivity(), TextWatcher {

    /**
     * 是否跳转选择收货地址页面
     */
    var useAddressSelection: Boolean = false

    /**
     * Sent with every invoice-type request. It starts at 0 and fetchInvoiceData sets it to 29 when
     * mInvoiceMode is "2"; nothing in this class sets it back to 0.
     */
    var requestSource = 0

    /**
     * mPlanId split on commas, so "a,b" becomes ["a", "b"]. It is used as salesOrderIds only when
     * no InvoiceBean extra was passed.
     */
    private var mSalesOrderIds: List<String>? = null
    /**
     * Selected invoice type code, 0 until it is set from the extra or the type dialog. Codes 40
     * and 70 use the title form (ll_invoice_content1), 60 uses the company form plus email, and
     * any other code uses the company form plus a shipping address.
     */
    private var invoiceType = 0
    /**
     * Working copy built in initEventAndData. It holds the sales order ids, invoice id and current
     * address that submitInvoice copies into the bean it sends, so it must not be read before
     * initEventAndData has run.
     */
    private lateinit var mInvoiceBean: InvoiceBean
    private var mInvoiceCode: String? = null
    /**
     * Invoice types offered by the passed bean. They become typeItems, but only in mode "0".
     */
    private var mInvoiceTypeList: List<InvoiceTypeBean>? = null

    /**
     * Raw "parameter1" extra. When it is non-empty, onInvoiceSaved also updates the buy-car plan
     * with this id after the invoice is saved.
     */
    @JvmField
    var mPlanId: String? = null

    /**
     * Raw "parameter2" extra, replaced by "0" when empty. Mode "0" fills the type options. Mode
     * "2" hides the prefilled address card and switches requestSource to 29.
     */
    @JvmField
    var mInvoiceMode: String? = "0"

    //抬头类型：1-个人，2-企业
    private var mInvoiceTitleType = 1

    /**
     * Memo of view lookups for findViewCached, keyed by view id.
     */
    @JvmField
    var mViewCache: MutableMap<Int, View> = LinkedHashMap()
    /**
     * Option lists for the two dialogs. initEventAndData fills them once, and the lazy dialogs
     * keep references to these same lists.
     */
    private var typeItems = ArrayList<OptionItem>()
    private var titleItems = ArrayList<OptionItem>()
    /**
     * Lazy, so the dialog is built on first click, after the option lists are filled and after
     * personalListener (declared further down) has been initialized.
     */
    private val mInvoiceTypeDialog: ListSelectDialog<OptionItem> by lazy {
        ListSelectDialog(typeItems, personalListener)
    }

    private val mIvoiceTitleDialog: ListSelectDialog<OptionItem> by lazy {
        ListSelectDialog(titleItems, companyListener)
    }

    private var mInvoiceRepository = InvoiceRepository()
    /**
     * Current type selection. Its value is the label written into tv_invoice_type and its type is
     * what submitInvoice sends. The default has type 10 and an empty label until it is replaced by
     * the extra or a dialog pick.
     */
    private var mInvoiceTypeSelectBean = OptionItem(10, "", true)

    // 开票类型选择
    private var personalListener = ListSelectDialog.OnItemSelectListener<OptionItem> { selectBean ->
        invoiceType = selectBean.type
        mInvoiceTypeSelectBean = selectBean
        refreshInvoiceView(mInvoiceTitleType, invoiceType, selectBean.value)
    }

    // 个人/企业
    private var companyListener = ListSelectDialog.OnItemSelectListener<OptionItem> { item ->
        mInvoiceTitleType = item.type
        refreshInvoiceView(mInvoiceTitleType, invoiceType, mInvoiceTypeSelectBean.value)
    }

    /**
     * Registered on eleven EditTexts in initEventAndData, so any edit re-evaluates the confirm
     * button. Remarks are watched too, although they do not affect the result.
     */
    override fun afterTextChanged(s: Editable?) {
        //计算是否可以点击提交
        updateConfirmState()
    }

    /**
     * Required by TextWatcher. The enabled check is done once the text has changed, in
     * afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun getLayout(): Int {
        return R.layout.activity_mall_set_invoice_v2
    }

    override fun setStatusBar() {
        StatusBarUtils.setTranslucent(this)
        StatusBarUtils.setLightMode(this)
    }

    /**
     * Reads the extras, builds mInvoiceBean, fills the option lists, wires the click listeners,
     * and finishes with refreshInvoiceView, which sets the final panel visibility and starts the
     * prefill request.
     */
    override fun initEventAndData() {
        // Null when the extra is absent. That case takes the else branch below, where only sales
        // order ids are set.
        val newInvoice = intent.getSerializableExtra("invoice_bean") as InvoiceBean?
        mPlanId = intent.getStringExtra("parameter1")
        mSalesOrderIds = mPlanId?.split(",")
        mInvoiceMode = intent.getStringExtra("parameter2")
        mInvoiceCode = intent.getStringExtra("parameter3")
        if (TextUtils.isEmpty(mInvoiceMode)) {
            mInvoiceMode = "0"
        }
        // A fresh bean stamped with the current account id and user name. Fields are copied into
        // it from the extra one at a time instead of reusing the passed object.
        mInvoiceBean = InvoiceBean()
        val userId = ModelManager.getInstance().getUserModel().getAccountId()
        val userName = ModelManager.getInstance().getUserModel().getUserName()
        mInvoiceBean.setCreateUser(userId)
        mInvoiceBean.setCreateUsername(userName)
        if (newInvoice != null) {
            // A 0 here counts as unset, so title type 1 is kept. A 0 type falls back to the first
            // offered type; for example, type 0 with invoiceTypes [60, 40] gives invoiceType 60.
            if (newInvoice.titleType != 0){
                mInvoiceTitleType = newInvoice.titleType
            }
            if (newInvoice.type != 0){
                invoiceType = newInvoice.type
            }else if (newInvoice.invoiceTypes != null && newInvoice.invoiceTypes.size > 0){
                invoiceType = newInvoice.invoiceTypes[0].type
            }
            mInvoiceBean.title = newInvoice.title
            mInvoiceBean.titleType = newInvoice.titleType
            mInvoiceBean.titleTypeName = newInvoice.titleTypeName
            mInvoiceBean.type = newInvoice.type
            mInvoiceBean.typeName = newInvoice.typeName
            mInvoiceBean.invoiceId = newInvoice.invoiceId
            // The tax number is copied only for a company title (type 2).
            if (newInvoice.titleType == 2){
                mInvoiceBean.taxNumber = newInvoice.taxNumber
            }
            mInvoiceBean.salesOrderId = newInvoice.salesOrderId
            mInvoiceBean.billCode = newInvoice.billCode
            mInvoiceBean.roCode = newInvoice.roCode
            mInvoiceBean.storeCode = newInvoice.storeCode
            mInvoiceBean.vin = newInvoice.vin
            mInvoiceBean.invoiceType = newInvoice.type
            mInvoiceBean.address = newInvoice.address
            mInvoiceBean.salesOrderIds = newInvoice.salesOrderIds

            mInvoiceTypeList = newInvoice.invoiceTypes
            // Preselects the first offered type. In mode "0" the loop further down replaces it
            // with the entry whose type matches invoiceType, if there is one.
            if (newInvoice.invoiceTypes != null && newInvoice.invoiceTypes.size > 0){
                mInvoiceTypeSelectBean = newInvoice.invoiceTypes[0].let {
                    OptionItem(
                        it.type,
                        it.name,
                        true
                    )
                }
            }
        } else {
            // No extra was passed, so the plan id string, split on commas, provides the sales
            // order ids.
            if (!mPlanId.isNullOrEmpty()) {
                mInvoiceBean.setSalesOrderIds(mSalesOrderIds)
            }
        }

        (findViewCached<TextView>(R.id.tv_invocie_content)).text = getString(R.string.mall_set_invoice_one)

        findViewCached<View>(R.id.v_spec).visibility = View.VISIBLE

        findViewCached<AmToolBar>(R.id.am_invoice).setTitle(getString(R.string.maintenance_invoice_info_one))
        findViewCached<AmToolBar>(R.id.am_invoice).setNavLeftOnClickListener { finish() }
        
        // The type options are filled only in mode "0". In other modes typeItems stays empty, and
        // the type dialog has nothing to list.
        if (mInvoiceMode == "0") {
            if (!mInvoiceTypeList.isNullOrEmpty()) {
                // Each offered type becomes an option, checked when it equals the current
                // invoiceType, and the matching option becomes the selection.
                for (invoiceTypeBean: InvoiceTypeBean in mInvoiceTypeList!!) {
                    val item = OptionItem(invoiceTypeBean.type, invoiceTypeBean.name, invoiceType == invoiceTypeBean.type)
                    if (invoiceType == invoiceTypeBean.type) {
                        mInvoiceTypeSelectBean = item
                    }
                    typeItems.add(item)
                }
            }
        }
        
        // Two title options: 1 for personal and 2 for company. The current title type decides
        // which one is checked, and any value other than 1 checks company.
        if (mInvoiceTitleType == 1){
            //个人
            titleItems.add(OptionItem(1, getString(R.string.personal), true))
            titleItems.add(OptionItem(2, getString(R.string.company), false))
        } else {
            //企业
            titleItems.add(OptionItem(1, getString(R.string.personal), false))
            titleItems.add(OptionItem(2, getString(R.string.company), true))
        }

        // Both dialogs are shown under the same fragment tag, so the tag lookup keeps a second
        // dialog from opening while one is already attached.
        findViewCached<TextView>(R.id.tv_invoice_type).setOnClickListener {
            if (mIvoiceTitleDialog.isShowing()) {
                return@setOnClickListener
            }
            if (!mInvoiceTypeDialog.isAdded()) {
                if (supportFragmentManager.findFragmentByTag("SetInvoiceMallActivity") == null) {
                    mInvoiceTypeDialog.show(supportFragmentManager, "SetInvoiceMallActivity")
                }
            }
        }
        
        findViewCached<TextView>(R.id.tv_invoice_title).setOnClickListener {
            if (mIvoiceTitleDialog.isShowing()) {
                return@setOnClickListener
            }
            if (!mIvoiceTitleDialog.isAdded()) {
                if (supportFragmentManager.findFragmentByTag("SetInvoiceMallActivity") == null) {
                    mIvoiceTitleDialog.show(supportFragmentManager, "SetInvoiceMallActivity")
                }
            }
        }
        
        
        // Initial address card, taken from the passed address when it has an id; mode "2" hides
        // even a filled card. The refreshInvoiceView call at the end of this method may change
        // these visibilities again for types 40, 60 and 70.
        if (newInvoice != null) {
            if (newInvoice.address != null &&
                !newInvoice.address.addressId.isNullOrEmpty()
            ) {
                if (mInvoiceMode != "2") {
                    findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = true
                } else {
                    findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = false
                }
                findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = false
                findViewCached<TextView>(R.id.tv_address_name).text = newInvoice.address.contactName
                findViewCached<TextView>(R.id.tv_address_phone).text = newInvoice.address.contactTel
                findViewCached<TextView>(R.id.tv_address).text = newInvoice.address.provinceName + newInvoice.address.cityName + newInvoice.address.countyName + newInvoice.address.address
            } else {
                findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = false
                findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = true
            }

            // The email is prefilled before the text watchers are attached below, so this setText
            // does not run updateConfirmState.
            if (!newInvoice.email.isNullOrEmpty()) {
                findViewCached<EditText>(R.id.ed_invocie_email).setText(newInvoice.email)
            }
        }
        
        (findViewCached<EditText>(R.id.ed_invocie_name)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_invocie_company_name)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_company_name)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_vat_num)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_register_address)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_register_phone)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_register_bank)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_bank_nums)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_invocie_num)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_invocie_email)).addTextChangedListener(this)
        (findViewCached<EditText>(R.id.ed_invoice_remarks)).addTextChangedListener(this)
        // The button's enabled state is kept by updateConfirmState; submitInvoice still checks the
        // connection and the email format.
        findViewCached<TextView>(R.id.tv_confirm).setOnClickListener {
            submitInvoice()
        }
        
        
        // With useAddressSelection set, this opens the address selection screen with the current
        // address id and the "invoice" marker. Otherwise it opens AddShippingAddressActivity with
        // the same marker. A picked address is handled by paySuccess, which accepts only
        // ShippingAddressRes objects tagged "invoice".
        findViewCached<ConstraintLayout>(R.id.cl_no_address).setOnClickListener {
            if (useAddressSelection) {
                ARouter.getInstance()
                    .build("/mall/address/select_shipping_address")
                    .withString("parameter1", mInvoiceBean.address?.addressId)
                    .withBoolean("parameter3", true)
                    .withString("parameter4","invoice")
                    .navigation()
                return@setOnClickListener
            }

            val intent = Intent(this, AddShippingAddressActivity::class.java)
            intent.putExtra("add_shipping_address_from_order", true)
            intent.putExtra("parameter1","invoice")
            startActivity(intent)
        }

        // A filled address card always opens the selection screen, with the current address id so
        // it can be shown as chosen.
        findViewCached<ConstraintLayout>(R.id.cl_address).setOnClickListener {
            ARouter.getInstance()
                .build("/mall/address/select_shipping_address")
                .withString("parameter1", mInvoiceBean.address?.addressId)
                .withBoolean("parameter3", true)
                .withString("parameter4","invoice")
                .navigation()
        }

        // Sets the panels for the starting type and title and starts the prefill request. The
        // fixed tipLayout is hidden in favour of the tips built from config.
        refreshInvoiceView(mInvoiceTitleType, invoiceType, mInvoiceTypeSelectBean.value)
        findViewCached<LinearLayout>(R.id.tipLayout).isVisible = false
        findViewCached<LinearLayout>(R.id.mallTipLayout).isVisible = true
        showInvoiceTips()
    }

    /**
     * Does nothing, and shows no message from here, when there is no connection or the email check
     * fails. A new bean is built for sending, taking only the sales order ids, invoice id and
     * address from mInvoiceBean.
     */
    private fun submitInvoice() {
        if (ConnectionUtils.isConnected() && validateInput()) {
            val invoiceBean = InvoiceBean()
            invoiceBean.salesOrderIds = mInvoiceBean.salesOrderIds
            invoiceBean.invoiceId = mInvoiceBean.invoiceId
            invoiceBean.address = mInvoiceBean.address
            // Types other than 40 and 70 are always sent as a company title (2) with the
            // registration and bank fields. An email is included only for type 60.
            if (invoiceType != 40 && invoiceType != 70) {
                invoiceBean.type = mInvoiceTypeSelectBean.type
                invoiceBean.invoiceType = mInvoiceTypeSelectBean.type
                invoiceBean.typeName = mInvoiceTypeSelectBean.value
                if (invoiceType == 60) {
                    invoiceBean.email =
                        findViewCached<EditText>(R.id.ed_invocie_email).text.toString().trim()
                }
                invoiceBean.titleType = 2
                invoiceBean.titleTypeName = getString(R.string.company)

                val accountNumber = (findViewCached<EditText>(R.id.ed_bank_nums)).text.toString().trim()
                // A value containing an asterisk, such as 6222****1234, is sent as null instead of
                // its text. The same rule applies to the phone and tax number below.
                invoiceBean.accountNumber = if (accountNumber.contains("*"))  null else accountNumber
                invoiceBean.bankName = (findViewCached<EditText>(R.id.ed_register_bank)).text.toString().trim()
                invoiceBean.regAddress = (findViewCached<EditText>(R.id.ed_register_address)).text.toString().trim()
                val regTel =  (findViewCached<EditText>(R.id.ed_register_phone)).text.toString().trim()
                invoiceBean.regTel = if (regTel.contains("*"))  null else regTel

                val taxNumber = (findViewCached<EditText>(R.id.ed_vat_num)).text.toString().trim()
                invoiceBean.taxNumber = if (taxNumber.contains("*"))  null else taxNumber
                invoiceBean.title = (findViewCached<EditText>(R.id.ed_company_name)).text.toString().trim()
            } else {
                // Types 40 and 70 send the chosen title type. A personal title sends the name, the
                // email (or "" when empty) and a null tax number. A company title sends the
                // company name and tax number, with the same asterisk rule.
                invoiceBean.titleType = mInvoiceTitleType
                invoiceBean.type = mInvoiceTypeSelectBean.type
                invoiceBean.invoiceType = mInvoiceTypeSelectBean.type
                invoiceBean.typeName = mInvoiceTypeSelectBean.value
                if (mInvoiceTitleType == 1) { //个人
                    invoiceBean.titleTypeName = getString(R.string.personal)
                    invoiceBean.title = (findViewCached<EditText>(R.id.ed_invocie_name)).text.toString().trim()
                    if (!TextUtils.isEmpty((findViewCached<EditText>(R.id.ed_invocie_email)).text)) {
                        invoiceBean.email =
                            (findViewCached<EditText>(R.id.ed_invocie_email)).text.toString().trim()
                    } else {
                        invoiceBean.email = ""
                    }
                    invoiceBean.taxNumber = null
                } else { //企业
                    invoiceBean.title = (findViewCached<EditText>(R.id.ed_invocie_company_name)).text.toString().trim()

                    val taxNumber = (findViewCached<EditText>(R.id.ed_invocie_num)).text.toString().trim()
                    invoiceBean.taxNumber  = if (taxNumber.contains("*"))  null else taxNumber

                    invoiceBean.titleTypeName = getString(R.string.company)
                    if (!TextUtils.isEmpty((findViewCached<EditText>(R.id.ed_invocie_email)).text)) {
                        invoiceBean.email =
                            (findViewCached<EditText>(R.id.ed_invocie_email)).text.toString().trim()
                    } else {
                        invoiceBean.email = ""
                    }
                }
            }
            // Remarks are sent for every type.
            invoiceBean.remark =
                (findViewCached<EditText>(R.id.ed_invoice_remarks)).text.toString().trim()
            uploadInvoice(invoiceBean)
        }
    }

    /**
     * On success the returned string is taken as the new invoice id. On failure a non-null message
     * is shown as a toast and the screen stays open.
     */
    private fun uploadInvoice(invoiceBean: InvoiceBean) {
        mInvoiceRepository.saveInvoice(invoiceBean, object : RequestCallback<String> {
            override fun onSuccess(data: String?) {
                onInvoiceSaved(invoiceBean, data)
            }

            override fun onFailure(message: String?) {
                message?.let { ToastUtils.show(it) }
            }
        })
    }

    /**
     * With no plan id, the new id is written into both beans, the result is posted and the screen
     * closes. With a plan id, the plan is first updated with the invoice id, address id and email,
     * and the post and finish happen only after that call succeeds.
     */
    private fun onInvoiceSaved(invoiceBean: InvoiceBean, invoiceId: String?) {
        if (TextUtils.isEmpty(mPlanId)) {
            val affirmBuyRes = AffirmBuyRes()
            mInvoiceBean.invoiceId = invoiceId
            invoiceBean.invoiceId = invoiceId
            affirmBuyRes.invoice = invoiceBean
            EventBus.getDefault().post(affirmBuyRes, "AFFIR_BUY_ADD_INVOCIE")
            finish()
        } else {
            val planRepository = BuyCarPlanRepository()
            val req = ModifyBuyCarPlanReq()
            val invoiceReqBean = InvoiceReqBean()
            invoiceReqBean.invoiceId = invoiceId
            invoiceReqBean.addressId = invoiceBean.address?.addressId
            invoiceReqBean.email = invoiceBean.email
            invoiceBean.invoiceId = invoiceId
            req.invoice = invoiceReqBean
            // If this call fails, the invoice is already saved but nothing is posted; the error is
            // shown as a toast and the screen stays open.
            planRepository.modifyBuyCarPlan(mPlanId, req, object : RequestCallback<Any> {
                override fun onSuccess(data: Any?) {
                    val affirmBuyRes = AffirmBuyRes()
                    affirmBuyRes.invoice = invoiceBean
                    EventBus.getDefault().post(affirmBuyRes, "AFFIR_BUY_ADD_INVOCIE")
                    finish()
                }

                override fun onFailure(message: String?) {
                    message?.let { ToastUtils.show(it) }
                }
            })
        }
    }

    /**
     * Sets panel and address-card visibility for the given type and title, then requests prefill
     * data. The request reads the fields this.invoiceType and mInvoiceTitleType, not the
     * parameters; the callers pass the same values.
     */
    private fun refreshInvoiceView(titleType:Int, invoiceType:Int ,s:String) {
        // Types 40 and 70 use the title form and hide both address cards. Only the personal and
        // company title types change labels: personal hides the tax number row, company shows it.
        if (invoiceType == 40 || invoiceType == 70) {
            findViewCached<TextView>(R.id.tv_invoice_type).text = s
            findViewCached<LinearLayout>(R.id.ll_invoice_content1).isVisible = true
            findViewCached<LinearLayout>(R.id.ll_invoice_content2).isVisible = false
            findViewCached<ConstraintLayout>(R.id.cl_mail).isVisible = true
            when (titleType) {
                1 -> {//个人
                    findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = false
                    findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = false
                    findViewCached<LinearLayout>(R.id.ll_invoice_content1).isVisible = true
                    findViewCached<LinearLayout>(R.id.ll_invoice_content2).isVisible = false

                    (findViewCached<TextView>(R.id.tv_invoice_title)).text = getString(R.string.personal)
                    (findViewCached<TextView>(R.id.tv_invoice_name)).text = getString(R.string.mall_look_invoice_tips_one)

                    (findViewCached<ConstraintLayout>(R.id.cl_invoice_num)).isVisible = false

                    (findViewCached<ConstraintLayout>(R.id.cl_mail)).isVisible = true
                    (findViewCached<ConstraintLayout>(R.id.cl_address)).isVisible = false
                    (findViewCached<ConstraintLayout>(R.id.cl_company_name)).isVisible = false
                    (findViewCached<ConstraintLayout>(R.id.cl_person_name)).isVisible = true
                }
                2 ->{//企业
                    findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = false
                    findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = false
                    findViewCached<LinearLayout>(R.id.ll_invoice_content1).isVisible = true
                    findViewCached<LinearLayout>(R.id.ll_invoice_content2).isVisible = false

                    (findViewCached<TextView>(R.id.tv_invoice_title)).text = getString(R.string.company)
                    (findViewCached<TextView>(R.id.tv_invoice_name)).text = getString(R.string.mall_set_invoice_five)

                    (findViewCached<ConstraintLayout>(R.id.cl_invoice_num)).isVisible = true

                    (findViewCached<ConstraintLayout>(R.id.cl_mail)).isVisible = true
                    (findViewCached<ConstraintLayout>(R.id.cl_address)).isVisible = false
                    (findViewCached<ConstraintLayout>(R.id.cl_company_name)).isVisible = true
                    (findViewCached<ConstraintLayout>(R.id.cl_person_name)).isVisible = false
                }
            }
        } else if (invoiceType == 60) {
            // Type 60 shows the company form and email and hides both address cards.
            findViewCached<ConstraintLayout>(R.id.cl_mail).isVisible = true
            findViewCached<TextView>(R.id.tv_invoice_type).text = s
            findViewCached<LinearLayout>(R.id.ll_invoice_content1).isVisible = false
            findViewCached<LinearLayout>(R.id.ll_invoice_content2).isVisible = true
            findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = false
            findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = false
        } else {
            // Any other type shows the company form without email and needs an address. With no
            // address held, the no-address card is shown and loadAddressList tries to fill in the
            // first saved address.
            findViewCached<TextView>(R.id.tv_invoice_type).text = s
            findViewCached<LinearLayout>(R.id.ll_invoice_content1).isVisible = false
            findViewCached<LinearLayout>(R.id.ll_invoice_content2).isVisible = true
            findViewCached<ConstraintLayout>(R.id.cl_mail).isVisible = false
            if (mInvoiceBean.address != null && !mInvoiceBean.address?.addressId.isNullOrEmpty()) {
                findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = true
                findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = false
            } else {
                findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = false
                findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = true
                loadAddressList()
            }
        }
        // Types 10 and 50 always request company data (title type 2); for example, invoiceType 10
        // with a personal title calls fetchInvoiceData(10, 2).
        if (this.invoiceType == 10 || this.invoiceType == 50){
            fetchInvoiceData(this.invoiceType,2)
        }else {
            fetchInvoiceData(this.invoiceType,mInvoiceTitleType)
        }
    }

    /**
     * Ignores addresses whose tag is not "invoice". An accepted address fills the card, becomes
     * the address to submit, and re-evaluates the confirm button.
     */
    @Subscriber(tag = "select_shipping_address")
    fun paySuccess(payResultMsg: ShippingAddressRes?) {
        if (payResultMsg?.tag == "invoice"){
            findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = true
            findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = false
            findViewCached<TextView>(R.id.tv_address_name).text = payResultMsg?.contactName
            findViewCached<TextView>(R.id.tv_address_phone).text = payResultMsg?.contactTel
            findViewCached<TextView>(R.id.tv_address).text = payResultMsg?.provinceName + payResultMsg?.cityName + payResultMsg?.countyName + payResultMsg?.address

            mInvoiceBean.address = payResultMsg

            updateConfirmState()
        }
    }
    
    /**
     * Applies an edited address only when its id matches the address currently held, so edits to
     * other addresses leave the card alone.
     */
    @Subscriber(tag = "edit_shipping_address")
    fun updateShippingAddress(addressRes: ShippingAddressRes) {
        if (mInvoiceBean.address != null && !mInvoiceBean.address?.addressId.isNullOrEmpty() && mInvoiceBean.address?.addressId == addressRes.addressId){
            findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = true
            findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = false
            findViewCached<TextView>(R.id.tv_address_name).text = addressRes.contactName
            findViewCached<TextView>(R.id.tv_address_phone).text = addressRes.contactTel
            findViewCached<TextView>(R.id.tv_address).text = addressRes.provinceName + addressRes.cityName + addressRes.countyName + addressRes.address

            mInvoiceBean.address = addressRes
            
            updateConfirmState()
        }
    }

    @Subscriber(tag = "delete_shipping_address")
    fun deleteShippingAddress(id: String?) {
        // Deleting the chosen address clears it, and the first address in the list is then
        // reloaded. Deleting another address keeps the choice.
        if (mInvoiceBean.address != null && mInvoiceBean.address?.addressId != id) {
            return
        }
        // Also reached when no address is held, because the guard above returns only when the held
        // address has a different id.
        findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = false
        findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = true
        mInvoiceBean.address = null
        
        loadAddressList()
        
        updateConfirmState()
    }

    /**
     * Type 60 needs the six company fields plus an email. Other types except 40 and 70 need the
     * same six fields plus an address id. Types 40 and 70 need a name for a personal title, or a
     * company name and tax number for a company title; any other title type leaves the button's
     * state unchanged.
     */
    private fun updateConfirmState() {
        if (invoiceType != 40 && invoiceType != 70) {
            if (invoiceType == 60) {
                findViewCached<TextView>(R.id.tv_confirm).isEnabled =
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_company_name).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_vat_num).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_register_address).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_register_phone).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_register_bank).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_bank_nums).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_invocie_email).text)
            } else {
                var enabled = false
                if (!TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_company_name).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_vat_num).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_register_address).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_register_phone).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_register_bank).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_bank_nums).text)
                ) {
                    if (!TextUtils.isEmpty(mInvoiceBean.address?.addressId)) {
                        enabled = true
                    }
                }
                findViewCached<TextView>(R.id.tv_confirm).isEnabled = enabled
            }
        } else {
            if (mInvoiceTitleType == 1) {
                findViewCached<TextView>(R.id.tv_confirm).isEnabled =
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_invocie_name).text)
            } else if (mInvoiceTitleType == 2) {
                findViewCached<TextView>(R.id.tv_confirm).isEnabled =
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_invocie_company_name).text) &&
                    !TextUtils.isEmpty(findViewCached<EditText>(R.id.ed_invocie_num).text)
            }
        }
    }

    /**
     * For types 40, 60 and 70, a non-empty email must match EmailPattern, and a mismatch shows a
     * toast and blocks submission. An empty email passes here. Both title branches apply the same
     * check, and other types always pass.
     */
    private fun validateInput(): Boolean {
        if (invoiceType == 40 || invoiceType == 60 || invoiceType == 70) {
            if (mInvoiceTitleType == 1) {
                if (!TextUtils.isEmpty((findViewCached<EditText>(R.id.ed_invocie_email)).text) &&
                    !EmailPattern.getPattern().matcher((findViewCached<EditText>(R.id.ed_invocie_email)).text.toString()).matches()
                ) {
                    ToastUtils.show(getString(R.string.invoice_please_input_right_email))
                    return false
                }
            } else {
                if (!TextUtils.isEmpty((findViewCached<EditText>(R.id.ed_invocie_email)).text) &&
                    !EmailPattern.getPattern().matcher((findViewCached<EditText>(R.id.ed_invocie_email)).text.toString()).matches()
                ) {
                    ToastUtils.show(getString(R.string.invoice_please_input_right_email))
                    return false
                }
            }
        }

        return true
    }

    /**
     * Clears the container first so repeated calls do not duplicate tips. The config value
     * "mall.invoice_info" is split on newlines, and each line becomes a 12sp TextView with a 5dp
     * bottom margin.
     */
    private fun showInvoiceTips(){
        findViewCached<LinearLayout>(R.id.mallTipLayout).removeAllViews()
        val invoiceTip = ConfigManager.getInstance().getStringByKey("mall.invoice_info")
        // 每行提示一个 TextView
        for (tip in invoiceTip.split("\n")) {
            val textView = TextView(this)
            textView.text = tip
            textView.setTextColor(ContextCompat.getColor(this, R.color.W2))
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            params.bottomMargin = DensityUtils.dp2px(5.0f)
            findViewCached<LinearLayout>(R.id.mallTipLayout).addView(textView, params)
        }
    }

    /**
     * Without a network connection it shows a toast and returns without a request. The request is
     * keyed by type, title type and requestSource.
     */
    private fun fetchInvoiceData(invoiceType: Int,invoiceTitleType: Int) {
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(resources.getString(R.string.net_error_tip))
            return
        }
        if (mInvoiceMode == "2") {
            requestSource = 29
        }
        mInvoiceRepository.getInvoiceTypeInfo(invoiceType, invoiceTitleType, requestSource, object : RequestCallback<InvoiceBean> {
            override fun onSuccess(data: InvoiceBean?) {
                // A null result leaves the fields as they are. Otherwise the fields for the
                // current form are overwritten, including text the user has already typed. Each
                // setText also runs afterTextChanged, and the explicit updateConfirmState
                // afterwards covers the case where no field changed.
                if (data == null) {
                    return
                }
                // 回填已有的开票信息
                if (invoiceType == 40 || invoiceType == 70) {
                    if (invoiceTitleType == 1) {
                        findViewCached<EditText>(R.id.ed_invocie_name).setText(data.title)
                    } else {
                        findViewCached<EditText>(R.id.ed_invocie_company_name).setText(data.title)
                        findViewCached<EditText>(R.id.ed_invocie_num).setText(data.taxNumber)
                    }
                } else {
                    findViewCached<EditText>(R.id.ed_company_name).setText(data.title)
                    findViewCached<EditText>(R.id.ed_vat_num).setText(data.taxNumber)
                    findViewCached<EditText>(R.id.ed_register_address).setText(data.regAddress)
                    findViewCached<EditText>(R.id.ed_register_phone).setText(data.regTel)
                    findViewCached<EditText>(R.id.ed_register_bank).setText(data.bankName)
                    findViewCached<EditText>(R.id.ed_bank_nums).setText(data.accountNumber)
                }
                updateConfirmState()
            }

            override fun onFailure(message: String?) {
                message?.let { ToastUtils.show(it) }
            }
        })
    }

    /**
     * Requests saved addresses with arguments 0 and 10 on the io scheduler and handles the result
     * on the main thread. Errors and an empty or null list are ignored, which leaves the
     * no-address card visible.
     */
    private fun loadAddressList() {
        ModelManager.getInstance().getAddressApi().listAddresses(0, 10).map { it.data }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : RxSubscriber<List<ShippingAddressRes>>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(list: List<ShippingAddressRes>?) {
                    // The first address returned becomes the address to submit and fills the card.
                    val address = list?.firstOrNull() ?: return
                    mInvoiceBean.address = address
                    findViewCached<ConstraintLayout>(R.id.cl_no_address).isVisible = false
                    findViewCached<ConstraintLayout>(R.id.cl_address).isVisible = true
                    findViewCached<TextView>(R.id.tv_address_name).text = address.contactName
                    findViewCached<TextView>(R.id.tv_address_phone).text = address.contactTel
                    findViewCached<TextView>(R.id.tv_address).text = address.provinceName + address.cityName + address.countyName + address.address
                    updateConfirmState()
                }
            })
    }

    /**
     * Injection runs before super.onCreate, so routed fields are set before anything in the base
     * class's creation can read them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * 清空缓存
     */
    fun clearViewCache() {
        // After this, findViewCached looks each id up again with findViewById.
        mViewCache.clear()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View?> findViewCached(viewId: Int): T {
        var view = mViewCache[viewId]
        if (view == null) {
            view = this.findViewById<View>(viewId)
            if (view != null) mViewCache[viewId] = view
        }
        return view as T
    }
}
