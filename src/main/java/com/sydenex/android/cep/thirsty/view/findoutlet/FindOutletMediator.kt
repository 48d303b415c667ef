/*
 * Turns string navigation requests from the find-outlet screens into activity launches, after
 * first letting the base mediator try to handle them. Each branch needs a matching identifier and
 * an exact number of arguments. It builds an Intent, casts the vararg objects into extras, starts
 * the activity and returns true. If no branch matches, it returns false so the caller knows
 * nothing was opened.
 */
package com.sydenex.android.cep.thirsty.view.findoutlet

import android.content.Context
import android.content.Intent
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.view.base.BaseMediator
import com.sydenex.android.cep.myCoke.model.uimodels.OutletResultUIModel
import com.sydenex.android.cep.myCoke.view.home.HomeActivity
import com.sydenex.android.cep.thirsty.view.est.thankyou.ThankYouActivity
import com.sydenex.android.cep.thirsty.view.findoutlet.equipment.EquipmentActivity
import com.sydenex.android.cep.thirsty.view.smallpart.catalog.ui.SmallPartActivity

class FindOutletMediator(): BaseMediator() {

  /**
   * These are the identifiers callers pass to navigate; each one also needs its own argument
   * count.
   */
  companion object {
    const val TO_THANK_YOU = "TO_THANK_YOU"
    const val TO_EQUIPMENT_TAB = "TO_EQUIPMENT_TAB"
    const val TO_EQUIPMENT_CATEGORY = "TO_EQUIPMENT_CATEGORY"
    const val TO_SMALL_PARTS = "TO_SMALL_PARTS"
  }

  override fun navigate(context: Context, identifier: String, vararg objects: Any): Boolean {
    // check base calls first
    if (super.navigate(context, identifier, *objects)) return true

    // This route takes no objects, so a TO_THANK_YOU call with arguments falls through to false.
    if (identifier == TO_THANK_YOU && objects.isEmpty()) {
      context.run { startActivity(Intent(context, ThankYouActivity::class.java)) }
      return true
    }

    if (identifier == TO_EQUIPMENT_TAB && objects.isEmpty()) {
      val intent = Intent(context, HomeActivity::class.java)
      // With CLEAR_TOP and SINGLE_TOP, an existing HomeActivity in the task gets this intent and
      // the activities above it are closed, instead of a new HomeActivity being stacked.
      intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
      intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
      intent.putExtra("TAB_ITEM", R.id.equipmentFragment)
      context.startActivity(intent)
      return true
    }

    // This expects exactly three objects in this order: outlet, source type string, feature type
    // string. A wrong type at any position throws ClassCastException instead of returning false.
    if ( identifier == TO_EQUIPMENT_CATEGORY && objects.size == 3) {
      val intent = Intent(context, EquipmentActivity::class.java)
      intent.putExtra("OUTLET", objects[0] as OutletResultUIModel)
      intent.putExtra("EQUIPMENT_SOURCE_TYPE", objects[1] as String)
      intent.putExtra("CREATE_TICKET_FEATURE_TYPE", objects[2] as String)
      context.startActivity(intent)
      return true
    }

    if ( identifier == TO_SMALL_PARTS && objects.size == 1) {
      val intent = Intent(context, SmallPartActivity::class.java)
      intent.putExtra("OUTLET", objects[0] as OutletResultUIModel)
      context.startActivity(intent)
      return true
    }

    return false
  }


}
