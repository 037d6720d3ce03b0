package com.valmelio.driver.manager

import android.content.Context
import android.os.Build
import com.blankj.utilcode.util.TimeUtils
import com.valmelio.driver.data.manager.TokenLocalManager
import com.valmelio.driver.utils.ClientUtils
import com.valmelio.driver.utils.DeviceIdUtil
import com.umeng.analytics.MobclickAgent
import java.util.Locale

/**
 * Process-wide holder of the base fields merged into every event sent through MobclickAgent.
 * Obtain it through getInstance().
 */
class BuriedStatisticsManager private constructor() {

    /**
     * Filled on first send. "time" and "UserId" are rewritten on every send; the other fields keep
     * their first captured values for the life of the process.
     */
    private val baseParams: MutableMap<String, Any> = mutableMapOf()

    /**
     * Reports eventID with the caller's map plus the base fields. Base keys overwrite caller keys
     * of the same name. The caller's map is changed in place, so a reused map still holds the base
     * entries afterwards. The default argument gives a fresh map on each call.
     */
    fun sendEventObj(context: Context, eventID: String, eventParams: MutableMap<String, Any> = mutableMapOf()) {
        // An empty map means the base fields were never built. After the first send it is never
        // empty again, so createBaseParams runs only once.
        if (baseParams.isEmpty()) {
            createBaseParams(context)
        }
        baseParams["time"] = TimeUtils.getNowString()
        // Read again for each event so a later login or logout shows up. Without a token the value
        // is an empty string, never absent.
        baseParams["UserId"] = TokenLocalManager.get()?.uid ?: ""
        eventParams.putAll(baseParams)
        MobclickAgent.onEventObject(context, eventID, eventParams)
    }

    /**
     * Same merge and send as sendEventObj, for callers that hold a HashMap. The caller's map is
     * changed in the same way.
     */
    fun sendEventHashMap(context: Context, eventID: String, eventParams: HashMap<String, Any> = HashMap()) {
        if (baseParams.isEmpty()) {
            createBaseParams(context)
        }
        baseParams["time"] = TimeUtils.getNowString()
        baseParams["UserId"] = TokenLocalManager.get()?.uid ?: ""
        eventParams.putAll(baseParams)
        MobclickAgent.onEventObject(context, eventID, eventParams)
    }

    /**
     * The inner check makes any later call a no-op. Values such as deviceId and edition are
     * therefore never refreshed.
     */
    private fun createBaseParams(context: Context) {
        if (baseParams.isEmpty()) {
            baseParams["UserId"] = TokenLocalManager.get()?.uid ?: ""
            baseParams["deviceId"] = DeviceIdUtil.getDeviceId(context)
            baseParams["port"] = "1"
            baseParams["terminal"] = "1"
            baseParams["device"] = "2"
            // Stored as the decimal string of getBrandCode, for example "3" for a Xiaomi device.
            baseParams["brand"] = getBrandCode().toString()//品牌标记
            baseParams["model"] = android.os.Build.MODEL // 系统机型
            baseParams["system"] = if (ClientUtils.isHarmonyOs()) "harmony" else "android" // 系统标记
            // On HarmonyOS this holds only the harmony version. Otherwise it is the OS name and
            // version joined with no separator.
            baseParams["edition"] = if (ClientUtils.isHarmonyOs()) ClientUtils.harmonyOsv() else (ClientUtils.getOs() + ClientUtils.getOsVersion())
        }
    }

    /**
     * Maps BRAND or MANUFACTURER to a numeric code. Matching is a substring test after lowercasing
     * with Locale.ROOT, so the device locale cannot change the result. The first matching branch
     * wins, so branch order matters: a device whose brand contains "huawei" gets 2 whatever its
     * manufacturer says. Anything unmatched gets 9, and 1 is never returned.
     */
    fun getBrandCode(): Int {
        val brand = android.os.Build.BRAND
        val lowerBrand = brand.lowercase(Locale.ROOT)
        val manufacturer = android.os.Build.MANUFACTURER
        val lowerManufacturer = manufacturer.lowercase(Locale.ROOT)
        // 检查品牌或制造业是否包含特定的品牌关键字
        return when {
            lowerBrand.contains("huawei") || lowerManufacturer.contains("huawei") -> 2
            lowerBrand.contains("xiaomi") || lowerManufacturer.contains("xiaomi") -> 3
            lowerBrand.contains("vivo") || lowerManufacturer.contains("vivo") -> 4
            lowerBrand.contains("oppo") || lowerManufacturer.contains("oppo") -> 5
            lowerBrand.contains("oneplus") || lowerManufacturer.contains("oneplus") -> 6
            // "nubia" is matched against BRAND only, not against MANUFACTURER.
            lowerBrand.contains("zte") || lowerBrand.contains("nubia") || lowerManufacturer.contains("zte") -> 7
            lowerBrand.contains("microsoft") || lowerManufacturer.contains("microsoft") -> 8
            else -> 9
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): BuriedStatisticsManager {
            // Created on the first call and returned on every later call.
            if (sInstance == null) {
                sInstance = BuriedStatisticsManager()
            }
            return sInstance!!
        }

        /** Kotlin callers read the same instance as a property. */
        val instance: BuriedStatisticsManager
            @JvmName("instance") get() = getInstance()

        private var sInstance: BuriedStatisticsManager? = null
        /**
         * Event IDs passed as eventID. The strings are sent exactly as written, so any change in
         * spelling or case, for example "CargoList_cargo" versus "cargolist_addtosubscribe",
         * produces a different event ID.
         */
        const val ADDBANKCARD = "addBankCard"
        const val ADDBANKCARD_BANKCARDNO = "addBankCard_bankCardNo"
        const val ADDBANKCARD_RESERVEDMOBILENUMBER = "addBankCard_reservedMobileNumber"
        const val ADDBANKCARD_PRESERVATION = "addBankCard_preservation"
        const val CARGODETAIL = "CargoDetail"
        const val CARGODETAIL_CALLCARGOOWNER = "CargoDetail_CallCargoOwner"
        const val CARGODETAIL_CALLCARGOOWNERBTM = "CargoDetail_CallCargoOwnerBtm"
        const val CARGODETAIL_DEPOSITRULE = "CargoDetail_DepositRule"
        const val CARGODETAIL_TRANSAGREEMT = "CargoDetail_TransAgreemt"
        const val CARGODETAIL_AGREETRANSAGREEMT = "CargoDetail_AgreeTransAgreemt"
        const val CARGODETAIL_ONLINESERV = "CargoDetail_OnlineServ"
        const val CARGODETAIL_QUOTE = "CargoDetail_quote"
        const val CARGODETAIL_SHARE = "CargoDetail_share"
        const val CARGODETAIL_ORIGINNAV = "CargoDetail_OriginNav"
        const val CARGOLIST_CARGO = "CargoList_cargo"
        const val CARGOLIST_CARGOVIEWREC = "CargoList_CargoViewRec"
        const val CARGOLIST_QUOTE = "CargoList_quote"
        const val CARGOLIST_ADDTOSUBSCRIBE = "cargolist_addtosubscribe"
        const val CARGOLIST_CALLSHIPPER = "cargolist_callshipper"
        const val CargoList = "CargoList"
        const val CARGOLIST_CARGO_VIEW = "CargoList_cargo_view"
        const val CARGOLISTOFPUSH_CLICK = "CargoListOfPush_click"
        const val CARGOLISTOFPUSH_PV = "CargoListOfPush_pv"
        const val CARGOLISTOFPUSH_EDITCLICK = "CargoListOfPush_editclick"
        const val CARGOPUCH_CLICK = "CargoPuch_click"
        const val CARGOPUCH_NEWFLOAT = "CargoPuch_newfloat"
        const val CARGOPUCH_ADDCLICK = "CargoPuch_addclick"
        const val CARGOPUCH_EDITCLICK = "CargoPuch_editclick"
        const val CARGOPUCH_NEWENDCLICK = "CargoPuch_newendclick"
        const val CARGOPUSH_NEWSTARTCLICK = "cargopush_newstartclick"
        const val CARGOPUSH_ARRIVE = "CargoPush_arrive"
        const val CARGOPUSH_ONCLICK = "CargoPush_onclick"
        const val CARGOPUSHSINGLELINE_ONCLICK = "CargoPushSingleLine_onclick"
        const val CARGOPUSH_OFFCLICK = "CargoPush_offclick"
        const val CARGOPUSHSINGLELINE_OFFCLICK = "CargoPushSingleLine_offclick"
        const val CARGOPUSH_ADDCLICK = "CargoPush_addclick"
        const val CARGOPUSH_SINGLELINEEDIT = "CargoPush_singlelineedit"
        const val CARGOPUSH_SINGLELINEDELETE = "CargoPush_singlelinedelete"
        const val CARGOPUSH_EDITPAGEPV = "CargoPush_editpagepv"
        const val USERAGREEMENTPOPUP = "userAgreementPopup"
        const val USERAGREEMENTPOPUP_AGREE = "userAgreementPopup_agree"
        const val USERAGREEMENTPOPUP_DISAGREE = "userAgreementPopup_disagree"
        const val ENTERSMSVERIFICATIONCODE = "enterSMSVerificationCode"
        const val ENTERSMSVERIFICATIONCODE_RETURN = "enterSMSVerificationCode_return"
        const val VERIFICATIONCODELOGIN = "verificationCodeLogin"
        const val VERIFICATIONCODELOGIN_GETVERIFICATIONCODE = "verificationCodeLogin_getVerificationCode"
        const val VERIFICATIONCODELOGIN_ONECLICKLOGIN = "verificationCodeLogin_oneClickLogin"
        const val VERIFICATIONCODELOGIN_USINGHELP = "verificationCodeLogin_usingHelp"
        const val VERIFICATIONCODELOGIN_CUSTOMERSERVICE = "verificationCodeLogin_customerService"
        const val ONECLICKLOGIN_LOGIN = "oneClickLogin_login"
        const val CARGOVIEWLIST = "CargoViewList"
        const val CARGOVIEWLIST_CARGO = "CargoViewList_cargo"
        const val CARGOVIEWLIST_QUOTE = "CargoViewList_quote"
        const val HOME_OFFERREC = "home_OfferRec"
        const val NAMEAUTHENTICATION = "nameAuthentication"
        const val NAMEAUTHENTICATION_RETURN = "nameAuthentication_return"
        const val NAMEAUTHENTICATION_PORTRAITPHOTOUPLOAD = "nameAuthentication_portraitPhotoUpload"
        const val NAMEAUTHENTICATION_NATIONALEMBLEMPHOTOUPLOAD = "nameAuthentication_nationalEmblemPhotoUpload"
        const val NAMEAUTHENTICATION_PORTRAITALBUMSELECTION = "nameAuthentication_portraitAlbumSelection"
        const val NAMEAUTHENTICATION_NATIONALEMBLEMALBUMSELECTION =
            "nameAuthentication_nationalEmblemAlbumSelection"
        const val NAMEAUTHENTICATION_INVITATIONCODE = "nameAuthentication_invitationCode"
        const val NAMEAUTHENTICATION_CUSTOMERSERVICE = "nameAuthentication_customerService"
        const val NAMEAUTHENTICATION_NEXTSTEP = "nameAuthentication_nextStep"
        const val NAMEAUTHENTICATION_TYPEOFCERTIFICATION = "nameAuthentication_typeOfCertification"
        const val DRIVERLICENSECERTIFICATION = "driverLicenseCertification"
        const val DRIVERLICENSECERTIFICATION_RETURN = "driverLicenseCertification_return"
        const val DRIVERLICENSECERTIFICATION_DRIVERLICENSEPHOTO =
            "driverLicenseCertification_driverLicensePhoto"
        const val DRIVERLICENSECERTIFICATION_QUALIFICATIONCERTIFICATEPHOTO =
            "driverLicenseCertification_qualificationCertificatePhoto"
        const val DRIVERLICENSECERTIFICATION_DRIVERLICENSEALBUMSELECTION =
            "driverLicenseCertification_driverLicenseAlbumSelection"
        const val DRIVERLICENSECERTIFICATION_QUALIFICATIONCERTIFICATEALBUMSELECTION =
            "driverLicenseCertification_qualificationCertificateAlbumSelection"
        const val DRIVERLICENSECERTIFICATION_NEXTSTEP = "driverLicenseCertification_nextStep"
        const val DRIVERLICENSECERTIFICATION_CUSTOMERSERVICE =
            "driverLicenseCertification_customerService"
        const val VEHICLECERTIFICATION = "vehicleCertification"
        const val VEHICLECERTIFICATION_PRESERVATION = "vehicleCertification_preservation"
        const val VEHICLECERTIFICATION_CUSTOMERSERVICE = "vehicleCertification_customerService"
        const val VEHICLECERTIFICATION_VEHICLETYPEANDVEHICLELEADER =
            "vehicleCertification_vehicleTypeAndVehicleLeader"
        const val VEHICLECERTIFICATION_LOAD = "vehicleCertification_load"
        const val VEHICLECERTIFICATION_CARNUMBER = "vehicleCertification_carNumber"
        const val VEHICLECERTIFICATION_DRIVINGLICENSEPHOTO =
            "vehicleCertification_drivingLicensePhoto"
        const val VEHICLECERTIFICATION_ROADTRANSPORTPERMITPHOTO =
            "vehicleCertification_roadTransportPermitPhoto"
        const val VEHICLECERTIFICATION_LICENSEALBUMSELECTION =
            "vehicleCertification_licenseAlbumSelection"
        const val VEHICLECERTIFICATION_ROADTRANSPORTLICENSEALBUMSELECTION =
            "vehicleCertification_roadTransportLicenseAlbumSelection"
        const val VEHICLECERTIFICATION_ROADTRANSPORTLICENSENO =
            "vehicleCertification_roadTransportLicenseNo"
        const val VEHICLEINFORMATION = "vehicleInformation"
        const val VEHICLEINFORMATION_ADDVEHICLE = "vehicleInformation_addVehicle"
        const val VEHICLEINFORMATION_UPDATEINFORMATION = "vehicleInformation_updateInformation"
        const val VEHICLEINFORMATION_SETASMAINDRIVER = "vehicleInformation_setAsMainDriver"
        const val VEHICLEINFORMATION_REPLACETHEVEHICLE = "vehicleInformation_replaceTheVehicle"
        const val VEHICLEINFORMATION_IMPROVEDATA = "vehicleInformation_improveData"
        const val MYBANKCARD = "mybankCard"
        const val MYBANKCARD_ADD = "mybankCard_add"
        const val MYBANKCARD_RETURN = "mybankCard_return"
        const val MYPAGE = "myPage"
        const val MYPAGE_CERTIFIEDNOW = "myPage_certifiedNow"
        const val MYPAGE_DRIVERLICENSE = "myPage_driverLicense"
        const val MYPAGE_VEHICLE = "myPage_vehicle"
        const val MYPAGE_BANKCARD = "myPage_bankCard"
        const val SOURCECARGOMORE_CLICK = "sourceCargoMore_click"
        const val HOMEROUTE_PV = "HomeRoute_pv"
        const val IDCARDOCCUPIED = "idCardOccupied"
        const val FACERECOGNITION = "faceRecognition"
        const val IDCARDOCCUPIED_LOGOUT = "idCardOccupied_logOut"
        const val IDCARDOCCUPIED_CUSTOMERSERVICE = "idCardOccupied_customerService"
    }
}
