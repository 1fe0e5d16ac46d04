// Stand-in for the Kotlin Android extensions' accessors of layout activity_app_edithouseinfo (the plugin does not load in
// this build): the views EditHouseInfoActivity reads by id.
package kotlinx.android.synthetic.main.activity_app_edithouseinfo

import android.app.Activity
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.belmemex.wnyg.widget.input.HouseSourceInputView
import com.belmemex.wnyg.R

/**
 * Each read runs findViewById again in this stub, unlike the Kotlin Android extensions, which keep
 * found views in a per-Activity cache, so a repeated read here repeats the lookup.
 */
val Activity.mTvParent: HouseSourceInputView get() = findViewById(R.id.mTvParent)
val Activity.isVirtualProperty: CheckBox get() = findViewById(R.id.isVirtualProperty)
val Activity.houseName: HouseSourceInputView get() = findViewById(R.id.houseName)
val Activity.mHsivHouseCode: HouseSourceInputView get() = findViewById(R.id.mHsivHouseCode)
val Activity.mHsivHouseSnCode: HouseSourceInputView get() = findViewById(R.id.mHsivHouseSnCode)
val Activity.mHsivHouseFullName: HouseSourceInputView get() = findViewById(R.id.mHsivHouseFullName)
val Activity.mHsivFormat: HouseSourceInputView get() = findViewById(R.id.mHsivFormat)
val Activity.mHsivHouseModel: HouseSourceInputView get() = findViewById(R.id.mHsivHouseModel)
val Activity.mHsivUsage: HouseSourceInputView get() = findViewById(R.id.mHsivUsage)
val Activity.mHsivHouseToward: HouseSourceInputView get() = findViewById(R.id.mHsivHouseToward)
val Activity.archSquare: HouseSourceInputView get() = findViewById(R.id.archSquare)
val Activity.mHsivAreaBilling: HouseSourceInputView get() = findViewById(R.id.mHsivAreaBilling)
val Activity.mHsivAreaUsing: HouseSourceInputView get() = findViewById(R.id.mHsivAreaUsing)
val Activity.mHsivAreaSharing: HouseSourceInputView get() = findViewById(R.id.mHsivAreaSharing)
val Activity.mHsivAreaGiving: HouseSourceInputView get() = findViewById(R.id.mHsivAreaGiving)
val Activity.mHsivAreaGarden: HouseSourceInputView get() = findViewById(R.id.mHsivAreaGarden)
val Activity.mHsivAreaBasement: HouseSourceInputView get() = findViewById(R.id.mHsivAreaBasement)
val Activity.mHsivAreaCross: HouseSourceInputView get() = findViewById(R.id.mHsivAreaCross)
val Activity.houseStatus: HouseSourceInputView get() = findViewById(R.id.houseStatus)
val Activity.alwaysPeople: HouseSourceInputView get() = findViewById(R.id.alwaysPeople)
val Activity.isSecondHand: CheckBox get() = findViewById(R.id.isSecondHand)
val Activity.mHsivFitmentStatus: HouseSourceInputView get() = findViewById(R.id.mHsivFitmentStatus)
val Activity.mHsivFitmentType: HouseSourceInputView get() = findViewById(R.id.mHsivFitmentType)
val Activity.mViewFitmentStartAt: HouseSourceInputView get() = findViewById(R.id.mViewFitmentStartAt)
val Activity.mViewFitmentEndAt: HouseSourceInputView get() = findViewById(R.id.mViewFitmentEndAt)
val Activity.mViewSaleStatus: HouseSourceInputView get() = findViewById(R.id.mViewSaleStatus)
val Activity.mViewSaleAt: HouseSourceInputView get() = findViewById(R.id.mViewSaleAt)
val Activity.mViewDeliveryStatus: HouseSourceInputView get() = findViewById(R.id.mViewDeliveryStatus)
val Activity.mViewDeliveryAt: HouseSourceInputView get() = findViewById(R.id.mViewDeliveryAt)
val Activity.mViewRealDeliveryAt: HouseSourceInputView get() = findViewById(R.id.mViewRealDeliveryAt)
val Activity.mViewCheckInStatus: HouseSourceInputView get() = findViewById(R.id.mViewCheckInStatus)
val Activity.mViewCheckInAt: HouseSourceInputView get() = findViewById(R.id.mViewCheckInAt)
val Activity.checkInDate: HouseSourceInputView get() = findViewById(R.id.checkInDate)
val Activity.firstDate: HouseSourceInputView get() = findViewById(R.id.firstDate)
val Activity.mHsivPropertySettledInAt: HouseSourceInputView get() = findViewById(R.id.mHsivPropertySettledInAt)
val Activity.mViewRentStatus: HouseSourceInputView get() = findViewById(R.id.mViewRentStatus)
val Activity.mViewRentStartAt: HouseSourceInputView get() = findViewById(R.id.mViewRentStartAt)
val Activity.mViewRentEndAt: HouseSourceInputView get() = findViewById(R.id.mViewRentEndAt)
val Activity.mViewMortgageStatus: HouseSourceInputView get() = findViewById(R.id.mViewMortgageStatus)
val Activity.mViewMortgageAt: HouseSourceInputView get() = findViewById(R.id.mViewMortgageAt)
val Activity.mViewForeclosureStatus: HouseSourceInputView get() = findViewById(R.id.mViewForeclosureStatus)
val Activity.mViewForeclosureAt: HouseSourceInputView get() = findViewById(R.id.mViewForeclosureAt)
val Activity.mEtRemark: EditText get() = findViewById(R.id.mEtRemark)
val Activity.next: TextView get() = findViewById(R.id.next)
