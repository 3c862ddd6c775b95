/*
 * Shows an invoice form for one or more orders, shapes it by the invoice mode read from the launch
 * intent, and submits what the buyer entered. initEventAndData copies any passed InvoiceBean into
 * a working copy that the screen owns, fills the type and title pickers, and calls
 * updateInvoiceView. That method toggles field groups and asks InvoiceRepository for the buyer's
 * last saved details of that type and title. Each watched text edit, address event or lookup reply
 * re-runs updateConfirmEnabled. On confirm, submitInvoice checks the email, builds a new bean from
 * the visible fields and sends it down one of four paths chosen by mode. Saved invoices reach
 * onInvoiceCreated, which posts the result or first attaches it to the service order.
 */
package com.velveria.oc.m01.view.gui.mall.invoice.view

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.velveria.mall.entity.requestbody.InvoiceReqBean
import com.velveria.mall.entity.requestbody.ModifyBuyCarPlanReq
import com.velveria.mall.entity.responsebody.AffirmBuyRes
import com.velveria.mall.entity.responsebody.ChargingInvoiceBean
import com.velveria.mall.entity.responsebody.InvoiceBean
import com.velveria.mall.entity.responsebody.ShippingAddressRes
import com.velveria.oc.m01.R
import com.velveria.oc.m01.model.ModelManager
import com.velveria.oc.m01.view.base.SimpleActivity
import com.velveria.oc.m01.view.gui.mall.order.address.edit.AddShippingAddressActivity
import com.velveria.oc.m01.view.widget.adapter.OptionItem
import com.velveria.oc.m01.view.widget.ListSelectDialog
import com.jalsania.base.utils.ClickUtils
import com.prilania.android.util.android.RegexUtils

import com.jalsania.base.utils.NetworkUtils2
import com.jalsania.base.utils.StatusBarUtils
import com.jalsania.base.utils.ToastUtils
import com.jalsania.base.utils.ViewUtils

import callback.RequestCallback
import invoice.InvoiceRepository
import plan.BuyCarPlanRepository

import kotlinx.android.synthetic.main.activity_mall_set_invoice.*

import org.simple.eventbus.EventBus
import org.simple.eventbus.Subscriber

import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Reached through ARouter at this path; initEventAndData reads the extras invoice_bean,
 * parameter1, parameter2 and parameter3.
 */
@Route(path = "/app/set_invoice_new")
class SetInvoiceActivity : SimpleActivity(), TextWatcher {

    /**
     * 1 selects the personal title fields and 2 the company ones. It starts at 1 and takes the
     * passed bean's titleType when that is non-zero.
     */
    private var titleType = 1
    /**
     * 40 is the electronic invoice; any other value shows the VAT form. At submit a VAT form
     * becomes type 50 in mode "2" and 10 otherwise, whatever the picker id was.
     */
    private var invoiceType = 40
    /**
     * Shown in tv_invoice_tips_0 only when invoiceMode is "3".
     */
    private var tipsText: String? = null
    /**
     * Sent with every invoice lookup. requestInvoice overwrites it with 29 in mode "2"; otherwise
     * it stays 0 unless setSourceTypeFromOutside changes it.
     */
    private var sourceType = 0
    /**
     * Decides what tapping the empty address row does: true opens the address picker, false opens
     * the add-address screen.
     */
    private var addressSelectable = false
    /**
     * 服务单code
     */
    @JvmField
    var serviceOrderCode: String? = null
    /**
     * 服务商订单
     */
    private var orderIds: List<String>? = null
    /**
     * One repository instance serves the lookup, every saveInvoice call and the charging submit.
     */
    private val invoiceApi = InvoiceRepository()
    /**
     * Holds "0", "1", "2" or "3"; it drives the layout, the confirm rules and the submit path. An
     * empty extra is replaced by "0" in initEventAndData.
     */
    @JvmField
    var invoiceMode: String?= "0"
    /**
     * The screen's working copy, assigned in initEventAndData before any other method reads it. It
     * keeps the order ids, invoice id, codes and the chosen address across re-renders.
     * submitInvoice builds a separate bean from it and never sends this one directly.
     */
    private lateinit var invoiceBean: InvoiceBean
    /**
     * Comma-separated list read from parameter3; only the count of distinct entries is shown.
     */
    @JvmField
    var channelIds: String? = "0"

    /**
     * Both lists are filled once in initEventAndData. Each dialog is created lazily on its first
     * click, so it receives the lists already filled.
     */
    private val typeItems = ArrayList<OptionItem>()
    private val titleItems = ArrayList<OptionItem>()
    private val typeDialog: ListSelectDialog<OptionItem> by lazy {
        ListSelectDialog(typeItems, typeListener)
    }
    private val titleDialog:ListSelectDialog<OptionItem> by lazy {
        ListSelectDialog(titleItems, titleListener)
    }
    /**
     * Property initializers run in order, so these listeners are assigned after the lazy dialog
     * properties are declared. The dialogs are built only on first use, by which time both
     * listeners are set.
     */
    private var typeListener: ListSelectDialog.ItemSelectListener<OptionItem> = TypeItemListener(this)
    private var titleListener: ListSelectDialog.ItemSelectListener<OptionItem> = TitleItemListener(this)

    /**
     * Must run before updateInvoiceView or any submit, because it assigns the lateinit
     * invoiceBean. The local invoiceBean declared next shadows the field, so "this.invoiceBean"
     * marks every write to the working copy.
     */
    override fun initEventAndData() {
        val invoiceBean = intent.getSerializableExtra("invoice_bean") as InvoiceBean?
        serviceOrderCode = intent.getStringExtra("parameter1")
        // "A,B" gives ["A","B"]; with no parameter1 the list is null.
        orderIds = serviceOrderCode?.split(",")
        invoiceMode = intent.getStringExtra("parameter2")
        channelIds = intent.getStringExtra("parameter3")
        // Duplicate ids are counted once. For example "c1,c2,c1" gives the set {c1, c2}, so the
        // text reports 2 orders and 2 invoices. No channel extra hides the whole row.
        if(TextUtils.isEmpty(channelIds)) {
            ViewUtils.setViewVisibility(rl_channel_count,View.GONE)
        }else {
            ViewUtils.setViewVisibility(rl_channel_count,View.VISIBLE)
            val channelList = channelIds?.split(",")
            val mSet = HashSet<String>()
            for (item in channelList!!){
                mSet.add(item)
            }
            val setArray = mSet.toTypedArray()
            channel_count.text = "包含" +  setArray.size +"个服务商订单，将为您开具"+ setArray.size +"张发票。"
        }

        tipsText = intent.getStringExtra("parameter3")
        if (TextUtils.isEmpty(invoiceMode)) {
            invoiceMode = "0"
        }
        // A fresh bean, so edits never touch the passed one. Its creator fields come from the
        // current account and are later copied into service and maintenance submissions.
        this.invoiceBean = InvoiceBean()
        val userId = ModelManager.getInstance().getAccountModel().getAccountId()
        val userName = ModelManager.getInstance().getAccountModel().getUserName()
        this.invoiceBean.createUser = userId
        this.invoiceBean.createUsername = userName

        if (invoiceBean != null) {
            // 首次打开
            if (invoiceBean.titleType != 0) {
                titleType = invoiceBean.titleType
            }
            if (invoiceBean.type != 0) {
                invoiceType = invoiceBean.type
            }
            this.invoiceBean.title = invoiceBean.title
            this.invoiceBean.titleType = invoiceBean.titleType
            this.invoiceBean.titleTypeName = invoiceBean.titleTypeName
            this.invoiceBean.type = invoiceBean.type
            this.invoiceBean.typeName = invoiceBean.typeName
            this.invoiceBean.invoiceId = invoiceBean.invoiceId
            // 不能有脱密的值，否则提交编辑有脱密字符
            if (invoiceBean.titleType == 2) {
                this.invoiceBean.taxNumber = invoiceBean.taxNumber
            }
            this.invoiceBean.salesOrderId = invoiceBean.salesOrderId
            this.invoiceBean.billCode = invoiceBean.billCode
            this.invoiceBean.roCode = invoiceBean.roCode
            this.invoiceBean.storeCode = invoiceBean.storeCode
            this.invoiceBean.vin = invoiceBean.vin
            // invoiceType on the bean mirrors the passed type, so both fields carry the same
            // value.
            this.invoiceBean.invoiceType = invoiceBean.type
            // 附加地址
            this.invoiceBean.address = invoiceBean.address
            this.invoiceBean.salesOrderIds = invoiceBean.salesOrderIds
        } else {
            // A new invoice has no passed bean, so its order ids come from the split parameter1
            // list. An empty code leaves salesOrderIds unset.
            if (!serviceOrderCode.isNullOrEmpty()) {
                this.invoiceBean.salesOrderIds = orderIds
            }
        }

        // Modes "1" and "3" force the electronic type and lock the type row: the arrow drawable is
        // removed and clicks are disabled, so typeDialog cannot open.
        if ("1".equals(invoiceMode) || "3".equals(invoiceMode)) {
            invoiceType = 40
            tv_invoice_type.setCompoundDrawables(null, null, null, null)
            tv_invoice_type.isEnabled = false
            // 隐藏发票备注信息
            cl_invoice_remarks.visibility = View.GONE
        }

        // The content text depends on the mode; mode "2" also hides the remarks block.
        if (invoiceMode.equals("3")) {
            tv_invocie_content.text = getString(R.string.maintenance_invoice_content)
            v_spec.visibility = View.VISIBLE
        } else if (invoiceMode.equals("2")) {
            tv_invocie_content.text = getString(R.string.charging_service_fee)
            v_spec.visibility = View.GONE
            cl_invoice_remarks.visibility = View.GONE
        } else {
            tv_invocie_content.text = getString(R.string.mall_set_invoice_one)
            v_spec.visibility = View.VISIBLE
        }


        am_invoice.setTitle(getString(R.string.maintenance_invoice_info_one))
        am_invoice.setNavLeftOnClickListener {
            this.finish()
        }

        // Only the label changes with mode; the VAT option's id is 50 in every mode.
        val vatTitle = if (invoiceMode.equals("2")) getString(R.string.ele_vat_special_invoice) else getString(R.string.vat_invoice)
        typeItems.apply {
            // The third argument is true for the value currently set, so exactly one item in each
            // list gets it.
            add(OptionItem(40, getString(R.string.electronic_invoice), invoiceType == 40))
            add(OptionItem(50, vatTitle, invoiceType != 40))
        }
        titleItems.apply {
            add(OptionItem(1, getString(R.string.personal), titleType == 1))
            add(OptionItem(2, getString(R.string.company), titleType != 1))
        }

        // Both dialogs use the same TAG. The fragment lookup stops a second dialog from being
        // shown while one is still attached.
        tv_invoice_type.setOnClickListener{
            if (!titleDialog.isShowing && !typeDialog.isAdded
                    && supportFragmentManager.findFragmentByTag(Companion.TAG) == null) {
                typeDialog.show(supportFragmentManager, Companion.TAG)
            }
        }
        tv_invoice_title.setOnClickListener {
            if (!titleDialog.isShowing && !titleDialog.isAdded
                    && supportFragmentManager.findFragmentByTag(Companion.TAG) == null) {
                titleDialog.show(supportFragmentManager, Companion.TAG)
            }
        }

        // The stored address and email are restored only when a bean was passed. Mode "2" keeps
        // the address block hidden even when an address exists.
        if (invoiceBean != null) {
            if (invoiceBean.address != null && invoiceBean.address?.addressId.isNullOrEmpty().not()) {
                if (invoiceMode != "2") {
                    cl_address.visibility = View.VISIBLE
                } else {
                    cl_address.visibility = View.GONE
                }
                cl_no_address.visibility = View.GONE
                tv_address_name.text = invoiceBean.address?.contactName
                tv_address_phone.text = invoiceBean.address?.contactTel
                tv_address.text = "${invoiceBean.address?.provinceName}${invoiceBean.address?.cityName}${invoiceBean.address?.countyName}${invoiceBean.address?.address}"
            } else {
                cl_address.visibility = View.GONE
                cl_no_address.visibility = View.VISIBLE
            }
            // 邮箱
            if (invoiceBean.email.isNullOrEmpty() == false) {
                ed_invocie_email.setText(invoiceBean.email)
            }
        }

        // One watcher serves all eleven fields. Any edit reaches afterTextChanged and recomputes
        // whether confirm is enabled. The email prefilled above is set before this registration.
        ed_invocie_name.addTextChangedListener(this)
        ed_invocie_company_name.addTextChangedListener(this)
        ed_company_name.addTextChangedListener(this)
        ed_vat_num.addTextChangedListener(this)
        ed_register_address.addTextChangedListener(this)
        ed_register_phone.addTextChangedListener(this)
        ed_register_bank.addTextChangedListener(this)
        ed_bank_nums.addTextChangedListener(this)
        ed_invocie_num.addTextChangedListener(this)
        ed_invocie_email.addTextChangedListener(this)
        ed_invoice_remarks.addTextChangedListener(this)

        tv_confirm.setOnClickListener {
            submitInvoice()
        }
        // The "invoice" value passed on both routes is the tag that paySuccess requires on a
        // returned address.
        cl_no_address.setOnClickListener {
            if (addressSelectable) {
                ARouter.getInstance().build("/mall/address/select_shipping_address")
                        .withString("parameter1", this.invoiceBean.address?.addressId)
                        .withBoolean("parameter3", true)
                        .withString("parameter4","invoice").navigation()
            } else {
                val intent = Intent(this, AddShippingAddressActivity::class.java).apply {
                    putExtra("add_shipping_address_from_order", true)
                    putExtra("parameter1","invoice")
                }
                startActivity(intent)
            }
        }

        cl_address.setOnClickListener {
            ARouter.getInstance().build("/mall/address/select_shipping_address")
                    .withString("parameter1", this.invoiceBean.address?.addressId)
                    .withBoolean("parameter3", true)
                    .withString("parameter4","invoice").navigation()
        }

        // Renders the chosen type and title and starts the first lookup. Confirm's enabled state
        // is first computed only when a watched field changes or an address or lookup callback
        // runs.
        updateInvoiceView(titleType, invoiceType)

        // Mode "3" then overrides the rows: only the tips row "zero" stays visible, and it shows
        // tipsText.
        if (invoiceMode.equals("1")) {
            ll_invoice_info_six.visibility = View.VISIBLE
        } else {
            ll_invoice_info_six.visibility = View.GONE
        }
        if (invoiceMode.equals("2")) {
            tv_invoice_tips_1.text = getString(R.string.mall_set_invoice_bottom_tips_two_charge)
            tv_invoice_tips_3.text = getString(R.string.mall_set_invoice_bottom_tips_six_charger)
            tv_invoice_tips_4.text = getString(R.string.mall_set_invoice_bottom_tips_eight_charger)
        }
        if (invoiceMode.equals("3")) {
            ll_invoice_info_zero.visibility = View.VISIBLE
            ll_invoice_info_one.visibility = View.GONE
            ll_invoice_info_two.visibility = View.GONE
            ll_invoice_info_three.visibility = View.GONE
            ll_invoice_info_four.visibility = View.GONE
            ll_invoice_info_five.visibility = View.GONE
            ll_invoice_info_six.visibility = View.GONE
            tv_invoice_tips_0.text = tipsText
        }
    }

    /**
     * Offline, a toast is shown and the lookup is skipped, so the form keeps whatever text it
     * holds.
     */
    private fun requestInvoice(invoiceType: Int, titleType: Int) {
        if (!NetworkUtils2.isConnected(this)) {
            ToastUtils.showToast(resources.getString(R.string.net_error_tip))
            return
        }
        // Mode "2" always looks up with source 29, the same value toChargingInvoice sends.
        if (invoiceMode.equals("2")) {
            this.sourceType = 29
        }
        invoiceApi.getInvoiceTypeInfo(invoiceType, titleType, sourceType, InvoiceDataCallback(this, invoiceType, titleType))
    }

    /**
     * Switches between the electronic layout (content1) and the VAT layout (content2). In modes
     * other than "2", the VAT layout needs an address, and one is loaded if none is chosen. Ends
     * by asking for the saved details that match the type.
     */
    private fun updateInvoiceView(titleType: Int, type: Int) {
        if (type == 40) {
            tv_invoice_type.text = getString(R.string.electronic_invoice)
            ll_invoice_content1.visibility = View.VISIBLE
            ll_invoice_content2.visibility = View.GONE
            // 电子发票的话，默认显示邮箱
            cl_mail.visibility = View.VISIBLE

            // A titleType other than 1 or 2 leaves the visibilities set just above.
            when (titleType) {
                1 -> {
                    //展示个人信息
                    cl_no_address.visibility = View.GONE
                    cl_address.visibility = View.GONE
                    ll_invoice_content1.visibility = View.VISIBLE
                    ll_invoice_content2.visibility = View.GONE

                    tv_invoice_title.text = getString(R.string.personal)
                    tv_invoice_name.text = getString(R.string.mall_look_invoice_tips_one)
                    cl_invoice_num.visibility = View.GONE
                    cl_mail.visibility = View.VISIBLE
                    cl_address.visibility = View.GONE
                    cl_company_name.visibility = View.GONE
                    cl_person_name.visibility = View.VISIBLE

                }
                2 -> {
                    //展示企业
                    cl_no_address.visibility = View.GONE
                    cl_address.visibility = View.GONE
                    ll_invoice_content1.visibility = View.VISIBLE
                    ll_invoice_content2.visibility = View.GONE

                    tv_invoice_title.text = getString(R.string.company)
                    tv_invoice_name.text = getString(R.string.mall_set_invoice_five)
                    cl_invoice_num.visibility = View.VISIBLE
                    cl_mail.visibility = View.VISIBLE
                    cl_address.visibility = View.GONE
                    cl_company_name.visibility = View.VISIBLE
                    cl_person_name.visibility = View.GONE

                }
            }
        } else {
            if(invoiceMode.equals("2")) {
                tv_invoice_type.text = getString(R.string.ele_vat_special_invoice)
            }else {
                tv_invoice_type.text = getString(R.string.vat_invoice)
            }
            ll_invoice_content1.visibility = View.GONE
            ll_invoice_content2.visibility = View.VISIBLE
            if(invoiceMode.equals("2")) {
                cl_mail.visibility = View.VISIBLE
                cl_address.visibility = View.GONE
                cl_no_address.visibility = View.GONE
            }else {
                cl_mail.visibility = View.GONE
                // When no address is chosen, AddressListCallback may fill in the buyer's first
                // address asynchronously.
                if (invoiceBean.address != null && !invoiceBean.address?.addressId.isNullOrEmpty()) {
                    cl_address.visibility = View.VISIBLE
                    cl_no_address.visibility = View.GONE
                } else {
                    cl_address.visibility = View.GONE
                    cl_no_address.visibility = View.VISIBLE
                    //加载地址
                    loadShippingAddresses()
                }
            }

        }
        // Types 10 and 50 are always looked up with title 2, because the VAT form holds only
        // company fields. For example, invoiceType 50 calls requestInvoice(50, 2), while 40 uses
        // the current titleType.
        if (invoiceType == 10 || invoiceType == 50) {
            requestInvoice(invoiceType, 2)
        } else {
            requestInvoice(invoiceType, this.titleType)
        }
    }

    /**
     * Works out which fields must be non-empty. Electronic personal needs the name; electronic
     * company needs the name and tax number. Mode "2" also needs the email in both cases. VAT
     * needs six company fields, plus the email in mode "2" or a chosen address id otherwise. A
     * titleType other than 1 or 2 leaves the button as it was.
     */
    private fun updateConfirmEnabled() {
        if (invoiceType == 40) {
            when (titleType) {
                1 -> {
                    if(invoiceMode.equals("2")) {
                        tv_confirm.isEnabled = !TextUtils.isEmpty(ed_invocie_name.text) && !TextUtils.isEmpty(ed_invocie_email.text)
                    }else {
                        tv_confirm.isEnabled = !TextUtils.isEmpty(ed_invocie_name.text)
                    }
                }
                2 -> {
                    if(invoiceMode.equals("2")) {
                        tv_confirm.isEnabled = !TextUtils.isEmpty(ed_invocie_company_name.text)
                                && !TextUtils.isEmpty(ed_invocie_num.text) && !TextUtils.isEmpty(ed_invocie_email.text)
                    }else {
                        tv_confirm.isEnabled = !TextUtils.isEmpty(ed_invocie_company_name.text)
                                && !TextUtils.isEmpty(ed_invocie_num.text)
                    }
                }
            }
        } else {
            if(invoiceMode.equals("2")) {
                tv_confirm.isEnabled = !TextUtils.isEmpty(ed_company_name.text)
                        && !TextUtils.isEmpty(ed_vat_num.text)
                        && !TextUtils.isEmpty(ed_register_address.text)
                        && !TextUtils.isEmpty(ed_register_phone.text)
                        && !TextUtils.isEmpty(ed_register_bank.text)
                        && !TextUtils.isEmpty(ed_bank_nums.text)
                        && !TextUtils.isEmpty(ed_invocie_email.text)
            }else {
                tv_confirm.isEnabled = !TextUtils.isEmpty(ed_company_name.text)
                        && !TextUtils.isEmpty(ed_vat_num.text)
                        && !TextUtils.isEmpty(ed_register_address.text)
                        && !TextUtils.isEmpty(ed_register_phone.text)
                        && !TextUtils.isEmpty(ed_register_bank.text)
                        && !TextUtils.isEmpty(ed_bank_nums.text)
                        && !TextUtils.isEmpty(invoiceBean.address?.addressId)
            }
        }
    }

    private fun loadShippingAddresses() {
        // Requests page 0 with size 10, unwraps data, fetches on the io scheduler and delivers to
        // AddressListCallback on the main thread.
        ModelManager.getInstance().getMallModel().listAddresses(0, 10).map { it.data }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AddressListCallback(this))
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //---- no-op ----
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //---- no-op ----
    }

    /**
     * The single hook for all watched fields; the two callbacks above are required by TextWatcher
     * and do nothing.
     */
    override fun afterTextChanged(s: Editable?) {
        updateConfirmEnabled()
    }

    /**
     * Copies the company, bank, tax and contact fields. The address, remark and type and title
     * names are not carried over. sourceType is always 29.
     */
    private fun toChargingInvoice(mInvoiceBean: InvoiceBean): ChargingInvoiceBean {
        val chargingInvoiceBean = ChargingInvoiceBean()
        chargingInvoiceBean.title = mInvoiceBean.title//企业名称
        chargingInvoiceBean.titleType = mInvoiceBean.titleType//抬头类型
        chargingInvoiceBean.accountNumber = mInvoiceBean.accountNumber//开户银行账号
        chargingInvoiceBean.bankName = mInvoiceBean.bankName//开户银行名称
        chargingInvoiceBean.sourceType = 29//充电发票 sourceType
        chargingInvoiceBean.invoiceId = mInvoiceBean.invoiceId//发票ID
        chargingInvoiceBean.email = mInvoiceBean.email//邮箱
        chargingInvoiceBean.salesOrderIds = mInvoiceBean.salesOrderIds//订单ID s的集合
        chargingInvoiceBean.taxNumber = mInvoiceBean.taxNumber
        chargingInvoiceBean.regAddress = mInvoiceBean.regAddress//注册地址
        chargingInvoiceBean.regTel = mInvoiceBean.regTel//注册电话
        chargingInvoiceBean.type = mInvoiceBean.type
        return chargingInvoiceBean
    }

    override fun getLayout(): Int {
        return R.layout.activity_mall_set_invoice
    }

    override fun setStatusBar() {
        StatusBarUtils.setLightMode(this)
        StatusBarUtils.setTransparent(this)
    }


    /**
     * Injection runs before super.onCreate, so any ARouter-injected fields are set before the base
     * class's creation steps run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)

    }

    /**
     * Lets other code set the address row behaviour and the lookup source from outside the screen.
     */
    fun setAddressSelectableFromOutside(select: Boolean) {
        this.addressSelectable = select
    }
    fun setSourceTypeFromOutside(sourceType: Int) {
        this.sourceType = sourceType
    }
    fun getSourceType(): Int {
        return sourceType
    }

    fun isAddressSelectable(): Boolean {
        return addressSelectable
    }

    //region 选择地址结果
    @Subscriber(tag = "select_shipping_address")
    fun paySuccess(shippingAddressRes: ShippingAddressRes?) {
        // A null event or one with another tag is ignored. An accepted address becomes the working
        // copy's address, which can enable confirm for a paper VAT invoice.
        if (shippingAddressRes?.tag.equals("invoice")) {
            cl_address.visibility = View.VISIBLE
            cl_no_address.visibility = View.GONE
            tv_address_name.text = shippingAddressRes?.contactName
            tv_address_phone.text = shippingAddressRes?.contactTel
            tv_address.text = "${shippingAddressRes?.provinceName}${shippingAddressRes?.cityName}${shippingAddressRes?.countyName}${shippingAddressRes?.address}"
            invoiceBean.address = shippingAddressRes
            updateConfirmEnabled()
        }
    }
    //endregion

    //region 删除地址结果
    @Subscriber(tag = "delete_shipping_address")
    fun deleteShippingAddress(addressId: String?) {
        // Clears the chosen address when it is the one deleted and reloads the list. Paper VAT
        // confirm stays disabled until an address is chosen again.
        if (invoiceBean.address != null && invoiceBean.address?.addressId != addressId) {
            // With no address chosen this guard falls through, so any deletion reloads the list
            // and may pick a new first address.
            return
        }
        cl_address.visibility = View.GONE
        cl_no_address.visibility = View.VISIBLE
        invoiceBean.address = null
        loadShippingAddresses()
        updateConfirmEnabled()
    }
    //endregion

    //region 编辑地址结果
    @Subscriber(tag = "edit_shipping_address")
    fun updateShippingAddress(shippingAddressRes: ShippingAddressRes) {
        // Only an edit to the address that is currently chosen refreshes the row; edits to other
        // addresses are ignored.
        if (invoiceBean.address != null && !invoiceBean.address?.addressId.isNullOrEmpty() && invoiceBean.address?.addressId == shippingAddressRes.addressId) {
            cl_address.visibility = View.VISIBLE
            cl_no_address.visibility = View.GONE
            tv_address_name.text = shippingAddressRes.contactName
            tv_address_phone.text = shippingAddressRes.contactTel
            tv_address.text = "${shippingAddressRes.provinceName}${shippingAddressRes.cityName}${shippingAddressRes.countyName}${shippingAddressRes.address}"
            invoiceBean.address = shippingAddressRes
            updateConfirmEnabled()
        }
    }
    //endregion

    private fun submitInvoice() {
        // Repeated taps within ClickUtils' window are dropped, so one tap sends one request.
        if (!ClickUtils.isClickAllowed()) {
            return
        }
        // Only the email format is checked here; required fields are enforced by the confirm
        // button's enabled state.
        if (!validateInputs()) {
            return
        }
        // Fields not set below keep the defaults of a new InvoiceBean. Order ids, invoice id and
        // address always come from the working copy.
        val bean = InvoiceBean().apply {
            this.salesOrderIds = invoiceBean.salesOrderIds//订单Id集合
            this.invoiceId = invoiceBean.invoiceId
            this.address = invoiceBean.address
            // Electronic branch: type and invoiceType are both 40, and the title and email come
            // from the content1 fields.
            if (this@SetInvoiceActivity.invoiceType == 40) {//电子发票
                this.titleType = this@SetInvoiceActivity.titleType
                this.type = 40
                this.invoiceType = 40
                this.typeName = getString(R.string.electronic_invoice)
                if (this@SetInvoiceActivity.titleType == 1) {
                    this.titleTypeName = getString(R.string.personal)
                    this.title = ed_invocie_name.text.toString().trim()
                    this.email = if (!TextUtils.isEmpty(ed_invocie_email.text)) ed_invocie_email.text.toString().trim() else ""//邮箱处理
                    // A personal title never sends a tax number.
                    this.taxNumber = null
                } else {
                    this.title = ed_invocie_company_name.text.toString().trim()
                    val taxNumberStr = ed_invocie_num.text.toString().trim()
                    //不能是脱密信息，否则会导致提交的是脱密信息
                    if (!taxNumberStr.contains("*")) {
                        this.taxNumber = taxNumberStr
                    } else {
                        this.taxNumber = null
                    }
                    this.titleTypeName = getString(R.string.company)
                    this.email = if (!TextUtils.isEmpty(ed_invocie_email.text)) ed_invocie_email.text.toString().trim() else ""//邮箱处理
                }
            } else {//专票
                // VAT branch: mode "2" sends type 50 with the email, and the other modes send type
                // 10 with no email. The title is always company (2).
                if(invoiceMode.equals("2")) {
                    this.type = 50 //50专票
                    this.invoiceType = 50 //50专票
                    this.typeName = getString(R.string.ele_vat_special_invoice)
                    this.email = if (!TextUtils.isEmpty(ed_invocie_email.text)) ed_invocie_email.text.toString().trim() else ""//邮箱处理
                }else {
                    this.type = 10 //10 正常专票
                    this.invoiceType = 10 //10 正常专票
                    this.typeName = getString(R.string.vat_invoice)
                }
                this.titleType = 2 //2 企业
                this.titleTypeName = getString(R.string.company) //企业

                val accountNumberStr = ed_bank_nums.text.toString().trim()
                //不能是脱密信息，否则会导致提交的是脱密信息
                if (!accountNumberStr.contains("*")) {
                    this.accountNumber = accountNumberStr
                } else {
                    this.accountNumber = null
                }

                this.bankName = ed_register_bank.text.toString().trim()
                this.regAddress = ed_register_address.text.toString().trim()

                val regTelStr = ed_register_phone.text.toString().trim()
                // Same rule for the phone: for example "138****0000" contains "*", so regTel is
                // sent as null.
                if (!regTelStr.contains("*")) {
                    this.regTel = regTelStr
                } else {
                    this.regTel = null
                }

                val taxNumberStr = ed_vat_num.text.toString().trim()
                //不能是脱密信息，否则会导致提交的是脱密信息
                if (!taxNumberStr.contains("*")) {
                    this.taxNumber = taxNumberStr
                } else {
                    this.taxNumber = null
                }

                this.title = ed_company_name.text.toString().trim()
            }
            // The remark is read even when the remarks block is hidden, as it is in modes "1", "2"
            // and "3".
            this.remark = ed_invoice_remarks.text.toString().trim()
        }

        // Mode "2" converts the bean first; the other three modes send it as built. A mode outside
        // these four values sends nothing.
        when(invoiceMode) {
            "0"-> {
                submitPersonalInvoice(bean)
            }
            "1"-> {
                submitServiceInvoice(bean)
            }
            "3"-> {
                submitPdvInvoice(bean)
            }
            "2"->{
                submitChargingInvoice(toChargingInvoice(bean))
            }
        }
    }

    /**
     * An empty email always passes. A non-empty one must match EmailPattern in every electronic
     * case and for VAT in mode "2". Paper VAT in other modes skips the check.
     */
    private fun validateInputs(): Boolean {
        if (invoiceType == 40) {
            if (titleType == 1) {
                if(TextUtils.isEmpty(ed_invocie_email.text).not() && RegexUtils.isMatch(ed_invocie_email.text.toString(), EmailPattern.get()).not()) {
                    ToastUtils.showToast(getString(R.string.invoice_please_input_right_email))
                    return false
                }
            } else {
                if(TextUtils.isEmpty(ed_invocie_email.text).not() && RegexUtils.isMatch(ed_invocie_email.text.toString(), EmailPattern.get()).not()) {
                    ToastUtils.showToast(getString(R.string.invoice_please_input_right_email))
                    return false
                }
            }
        } else {
            if(invoiceMode.equals("2")) {
                if(TextUtils.isEmpty(ed_invocie_email.text).not() && RegexUtils.isMatch(ed_invocie_email.text.toString(), EmailPattern.get()).not()) {
                    ToastUtils.showToast(getString(R.string.invoice_please_input_right_email))
                    return false
                }
            }
        }
        return true
    }

    /**
     * On success ChargingInvoiceCallback only closes the screen; this path never reaches
     * onInvoiceCreated.
     */
    private fun submitChargingInvoice(invoice: ChargingInvoiceBean) {
        invoiceApi.chargingInvoice(invoice, SetInvoiceActivity.ChargingInvoiceCallback(this))
    }

    private fun submitPersonalInvoice(invoice: InvoiceBean) {
        invoiceApi.saveInvoice(invoice, SetInvoiceActivity.PersonalInvoiceCallback(this, invoice))
    }

    /**
     * Adds the service codes and creator from the working copy and marks businessType 10 before
     * saving.
     */
    private fun submitServiceInvoice(invoice: InvoiceBean) {
        invoice.billCode = invoiceBean.billCode
        invoice.roCode = invoiceBean.roCode
        invoice.storeCode = invoiceBean.storeCode
        invoice.vin = invoiceBean.vin
        invoice.createUser = invoiceBean.createUser
        invoice.createUsername = invoiceBean.createUsername
        invoice.businessType = 10
        invoiceApi.saveInvoice(invoice, SetInvoiceActivity.ServiceInvoiceCallback(this, invoice))
    }

    /**
     * Marks businessType 20, attaches serviceOrderCode, copies email into mailAddress and sends
     * the content text as shown on screen.
     */
    private fun submitPdvInvoice(invoice: InvoiceBean) {
        invoice.createUser = invoiceBean.createUser
        invoice.createUsername = invoiceBean.createUsername
        invoice.businessType = 20
        invoice.pdvServiceOrderCode = serviceOrderCode
        invoice.mailAddress = invoice.email
        invoice.invoiceContent = tv_invocie_content.text.toString()
        invoiceApi.saveInvoice(invoice, SetInvoiceActivity.PdvInvoiceCallback(this, invoice))
    }

    /**
     * With no serviceOrderCode, the saved bean is posted under "AFFIR_BUY_ADD_INVOCIE" and the
     * screen closes at once. Otherwise the invoice id, address id and email are first written to
     * that service order through modifyBuyCarPlan. ModifyPlanCallback then posts the same event
     * and closes the screen.
     */
    private fun onInvoiceCreated(bean: InvoiceBean, invoiceId: String?) {
        if (serviceOrderCode.isNullOrEmpty()) {
            val result = AffirmBuyRes()
            invoiceBean.invoiceId = invoiceId
            bean.invoiceId = invoiceId
            result.invoice = bean
            EventBus.getDefault().post(result, "AFFIR_BUY_ADD_INVOCIE")
            finish()
        } else {
            val presenter = BuyCarPlanRepository()
            val modifyBody = ModifyBuyCarPlanReq()
            val invoiceBody = InvoiceReqBean()
            invoiceBody.invoiceId = invoiceId
            invoiceBody.addressId = bean.address?.addressId
            invoiceBody.email = bean.email
            bean.invoiceId = invoiceId
            modifyBody.invoice = invoiceBody

            presenter.modifyBuyCarPlan(this.serviceOrderCode, modifyBody, SetInvoiceActivity.ModifyPlanCallback(this, bean))
        }
    }

    /**
     * Shared by both dialogs and by the lookup that stops them opening twice.
     */
    companion object {
        private const val TAG = "SetInvoiceMallActivity"
    }

    /**
     * Stores the picked id and re-renders. Each pick therefore also fires a new lookup, which may
     * overwrite the visible fields.
     */
    private class TypeItemListener(val activity: SetInvoiceActivity) : ListSelectDialog.ItemSelectListener<OptionItem> {
        override fun onSelect(selected: OptionItem) {
            activity.invoiceType = selected.type
            activity.updateInvoiceView(activity.titleType, activity.invoiceType)
        }
    }
    /**
     * Same for the title: the new titleType selects the personal or company fields and triggers a
     * lookup.
     */
    private class TitleItemListener(val activity: SetInvoiceActivity) : ListSelectDialog.ItemSelectListener<OptionItem> {
        override fun onSelect(selected: OptionItem) {
            activity.titleType = selected.type
            activity.updateInvoiceView(activity.titleType, activity.invoiceType)
        }
    }

    /**
     * Fills the form with the invoice the buyer last saved for this type and title: the title (and the
     * company's tax number) for electronic invoices, the company's registration and bank for VAT ones.
     * Nothing saved yet leaves the form as it is.
     */
    private class InvoiceDataCallback(val activity: SetInvoiceActivity, val invoiceType: Int, val titleType: Int) : RequestCallback<InvoiceBean> {
        override fun onSuccess(data: InvoiceBean?) {
            if (data == null) {
                return
            }
            with(activity) {
                // Uses the type and title captured when the request was made, not the current
                // ones. A late reply therefore fills the fields of the form it was asked for.
                if (this@InvoiceDataCallback.invoiceType == 40) {
                    if (this@InvoiceDataCallback.titleType == 1) {
                        ed_invocie_name.setText(data.title)
                    } else {
                        ed_invocie_company_name.setText(data.title)
                        ed_invocie_num.setText(data.taxNumber)
                    }
                } else {
                    ed_company_name.setText(data.title)
                    ed_vat_num.setText(data.taxNumber)
                    ed_register_address.setText(data.regAddress)
                    ed_register_phone.setText(data.regTel)
                    ed_register_bank.setText(data.bankName)
                    ed_bank_nums.setText(data.accountNumber)
                }
                updateConfirmEnabled()
            }
        }

        override fun onFailure(message: String?) {
            message?.let { ToastUtils.showToast(it) }
        }
    }

    /**
     * The paper VAT invoice is sent to the first of the buyer's addresses until another is chosen; no
     * address leaves the add-address row. Errors are dropped.
     */
    private class AddressListCallback(val activity: SetInvoiceActivity) : rx.Subscriber<List<ShippingAddressRes>>() {
        override fun onCompleted() {
        }

        override fun onError(e: Throwable) {
        }

        override fun onNext(list: List<ShippingAddressRes>?) {
            // A null or empty list leaves the add-address row and the confirm state unchanged.
            val address = list?.firstOrNull() ?: return
            with(activity) {
                invoiceBean.address = address
                cl_address.visibility = View.VISIBLE
                cl_no_address.visibility = View.GONE
                tv_address_name.text = address.contactName
                tv_address_phone.text = address.contactTel
                tv_address.text = "${address.provinceName}${address.cityName}${address.countyName}${address.address}"
                updateConfirmEnabled()
            }
        }
    }

    /** A saved charging invoice closes the screen; a refusal is shown and the form stays. */
    private class ChargingInvoiceCallback(val activity: SetInvoiceActivity) : RequestCallback<String> {
        override fun onSuccess(data: String?) {
            activity.finish()
        }

        override fun onFailure(message: String?) {
            message?.let { ToastUtils.showToast(it) }
        }
    }

    /** A saved invoice goes on to onInvoiceCreated with its new id; a refusal is shown and the form stays. */
    private open class InvoiceSavedCallback(val activity: SetInvoiceActivity, val invoice: InvoiceBean) : RequestCallback<String> {
        override fun onSuccess(data: String?) {
            activity.onInvoiceCreated(invoice, data)
        }

        override fun onFailure(message: String?) {
            message?.let { ToastUtils.showToast(it) }
        }
    }

    /**
     * These three subclasses only name the save path; all behave as InvoiceSavedCallback.
     */
    private class PersonalInvoiceCallback(activity: SetInvoiceActivity, invoice: InvoiceBean) : InvoiceSavedCallback(activity, invoice)

    private class ServiceInvoiceCallback(activity: SetInvoiceActivity, invoice: InvoiceBean) : InvoiceSavedCallback(activity, invoice)

    private class PdvInvoiceCallback(activity: SetInvoiceActivity, invoice: InvoiceBean) : InvoiceSavedCallback(activity, invoice)

    /** The service order now carries the invoice: it is posted back and the screen closes; a refusal is shown. */
    private class ModifyPlanCallback(val activity: SetInvoiceActivity, val bean: InvoiceBean) : RequestCallback<Any> {
        override fun onSuccess(data: Any?) {
            val result = AffirmBuyRes()
            result.invoice = bean
            EventBus.getDefault().post(result, "AFFIR_BUY_ADD_INVOCIE")
            activity.finish()
        }

        override fun onFailure(message: String?) {
            message?.let { ToastUtils.showToast(it) }
        }
    }
}
