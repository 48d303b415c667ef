/*
 * Renders one case card from a nullable CaseHistoryItemView. A layout node with a fillWidth and
 * padding_16 modifier holds the ticket number, a size_16 element, then up to six optional
 * sections, each shown only for a non-null, non-empty field or list. Status, problem type,
 * creation date, equipment type and origin go to CaseDetailTexts rows, while work orders and
 * orders go back to CaseHistoryActivity helpers. Date, equipment type and origin switch between
 * detailLine and detailRow based on the field before them. Each section opens one composer.e and
 * ends with one composer.P whichever branch runs.
 */
package com.sydenex.android.cep.myCoke.view.home.caseHistory

import androidx.compose.foundation.layout.c0_2
import androidx.compose.foundation.layout.d_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.g_2
import com.sydenex.android.cep.R
import com.sydenex.android.cep.myCoke.model.uimodels.CaseHistoryItemView
import components.CaseDetailTexts
import hn.n_2
import k1.e_2
import k1.i_2
import k1.k_2
import k1.q2_2
import k1.u3_2
import kotlin.jvm.internal.Lambda
import s2.f_2
import s2.h_2
import v0.a0_2

/**
 * view may be null, so each field is first read through view?.; every view!! runs only after such
 * a read came back non-null, which requires a non-null view.
 */
internal class CaseHistoryCaseCard(private val view: CaseHistoryItemView?, val activity: CaseHistoryActivity) : Lambda<Unit>(2), n_2<k_2, Int, Unit> {
    override fun invoke(composer: k_2, changed: Int) {
        // With changed = 2 or 6 the mask with 0x0B gives 2, so if composer.u() is true only
        // composer.E() runs; changed = 3 gives 3 and the card is built.
        if ((changed and 0x0000000B) == 0x00000002 && composer.u()) {
            composer.E()
            return
        }
        if (k1.n_2.I()) {
            k1.n_2.U(
                -112600528,
                changed,
                -1,
                "com.sydenex.android.cep.myCoke.view.home.caseHistory.CaseHistoryActivity.CaseHistoryCardItem.<anonymous>.<anonymous> (CaseHistoryActivity.kt:459)"
            )
        }
        val modifierCompanion = Modifier.a_5
        val fillWidth = c0_2.h(modifierCompanion, 0f, 1, null)
        val padding = f_2.a(R.dimen.padding_16, composer, 0)
        val modifier = v_2.i(fillWidth, padding)
        composer.e(-483455358)
        val arrangement = d_2.a
        val verticalArrangement = arrangement.g()
        val horizontalAlignment = x1.b_2.a.j()
        val measurePolicy = androidx.compose.foundation.layout.k_2.a(verticalArrangement, horizontalAlignment, composer, 0)
        composer.e(-1323940314)
        val compositeKeyHash = i_2.a(composer, 0)
        val localMap = composer.H()
        val nodeCompanion = g_2.a_5
        val nodeFactory = nodeCompanion.a()
        val content = androidx.compose.ui.layout.v_2.c(modifier)
        val applier = composer.y()
        // If composer.y() is not an e_2, i_2.c() is called before the node step.
        if (!(applier is e_2)) {
            i_2.c()
        }
        composer.t()
        // composer.o() selects B(nodeFactory) or J(); either way the updater then receives the
        // measure policy and local map through nodeCompanion's e() and g() setters.
        if (composer.o()) {
            composer.B(nodeFactory)
        } else {
            composer.J()
        }
        val updater = u3_2.a(composer)
        u3_2.c(updater, measurePolicy, nodeCompanion.e())
        u3_2.c(updater, localMap, nodeCompanion.g())
        val setCompositeKeyHash = nodeCompanion.b()
        // The key hash goes through K and m only when updater.o() is true or f() differs from it;
        // an unchanged hash skips both calls.
        if (updater.o() || updater.f() != compositeKeyHash) {
            updater.K(compositeKeyHash)
            updater.m(compositeKeyHash, setCompositeKeyHash)
        }
        content.f(q2_2.a(q2_2.b(composer)), composer, 0)
        composer.e(2058660585)
        val columnScope = v0.f_2.a
        // The ticket row is rendered unconditionally; for a null view ticketNumberText receives
        // null.
        val ticketNumber = view?.ticketNumber
        CaseDetailTexts.ticketNumberText(ticketNumber, composer, 0)
        a0_2.a(c0_2.i(modifierCompanion, f_2.a(R.dimen.size_16, composer, 0)), composer, 0)
        composer.e(1755662137)
        // A null or empty status leaves showStatus at 0, so the status row, its title lookup and
        // its click handler are all skipped.
        var showStatus = 0
        val status = view?.caseStatus
        if (status != null) {
            if (status.length > 0) {
                showStatus = 1
            } else {
                showStatus = 0
            }
        }
        if (showStatus != 0) {
            val statusTitle = h_2.a(R.string.case_status, composer, 0)
            // statusClickHandler is built from the activity and the same caseStatus string that
            // the row displays.
            CaseDetailTexts.statusRow(statusTitle, view!!.caseStatus, CaseHistoryActivity.statusClickHandler(activity, view.caseStatus), false, composer, 3072)
        }
        composer.P()
        composer.e(1755662464)
        var showProblemType = 0
        val problemType = view?.problemType
        if (problemType != null) {
            if (problemType.length > 0) {
                showProblemType = 1
            } else {
                showProblemType = 0
            }
        }
        if (showProblemType != 0) {
            val caseTypeTitle = h_2.a(R.string.case_type, composer, 0)
            CaseDetailTexts.detailRow(caseTypeTitle, view!!.problemType, false, composer, 0, 4)
        }
        composer.P()
        composer.e(1755662724)
        var showCreatedOn = 0
        val createdOn = view?.createdOn
        if (createdOn != null) {
            if (createdOn.length > 0) {
                showCreatedOn = 1
            } else {
                showCreatedOn = 0
            }
        }
        // Example with every text field set: problem type uses detailRow, the date detailLine,
        // equipment type detailRow and origin detailLine; with problemType empty the date switches
        // to detailRow. The test reads problemType's length directly rather than showProblemType.
        if (showCreatedOn != 0) {
            // The row style depends on whether the previous row was shown
            if (view!!.problemType.length > 0) {
                // The two branches open different composer.e keys, 1755662822 and 1755663063, and
                // each ends with its own P before the section's outer P.
                composer.e(1755662822)
                val creationTitle = h_2.a(R.string.Creation_Date, composer, 0)
                val formatDate = CaseHistoryActivity.formatDate(activity, view.createdOn)
                CaseDetailTexts.detailLine(creationTitle, formatDate, composer, 0)
                composer.P()
            } else {
                composer.e(1755663063)
                val creationTitle = h_2.a(R.string.Creation_Date, composer, 0)
                val formatDate2 = CaseHistoryActivity.formatDate(activity, view.createdOn)
                CaseDetailTexts.detailRow(creationTitle, formatDate2, false, composer, 0, 4)
                composer.P()
            }
        }
        composer.P()
        composer.e(1755663336)
        var showEquipmentType = 0
        val equipmentTypeDisplay = view?.equipmentTypeDisplay
        if (equipmentTypeDisplay != null) {
            if (equipmentTypeDisplay.length > 0) {
                showEquipmentType = 1
            } else {
                showEquipmentType = 0
            }
        }
        if (showEquipmentType != 0) {
            // Here a non-empty createdOn selects detailRow and an empty one selects detailLine,
            // the reverse of the date section's mapping.
            if (view!!.createdOn.length > 0) {
                composer.e(1755663443)
                val equipmentTitle = h_2.a(R.string.case_history_equipment_type, composer, 0)
                CaseDetailTexts.detailRow(equipmentTitle, view.equipmentTypeDisplay, false, composer, 0, 4)
                composer.P()
            } else {
                composer.e(1755663692)
                val equipmentTitle = h_2.a(R.string.case_history_equipment_type, composer, 0)
                CaseDetailTexts.detailLine(equipmentTitle, view.equipmentTypeDisplay, composer, 0)
                composer.P()
            }
        }
        composer.P()
        composer.e(1755663972)
        var showChannel = 0
        val createdChannel = view?.createdChannel
        if (createdChannel != null) {
            if (createdChannel.length > 0) {
                showChannel = 1
            } else {
                showChannel = 0
            }
        }
        if (showChannel != 0) {
            // equipmentTypeDisplay is checked for null before its length, as showEquipmentType was
            // above, so a null value gives detailRow for the origin.
            var hasEquipmentType = 0
            val notNull = view!!.equipmentTypeDisplay
            if (notNull != null) {
                if (notNull.length > 0) {
                    hasEquipmentType = 1
                } else {
                    hasEquipmentType = 0
                }
            }
            if (hasEquipmentType != 0) {
                composer.e(1755664093)
                val originTitle = h_2.a(R.string.Origin, composer, 0)
                CaseDetailTexts.detailLine(originTitle, view.createdChannel, composer, 0)
                composer.P()
            } else {
                composer.e(1755664314)
                val originTitle = h_2.a(R.string.Origin, composer, 0)
                CaseDetailTexts.detailRow(originTitle, view.createdChannel, false, composer, 0, 4)
                composer.P()
            }
        }
        composer.P()
        composer.e(1755664567)
        var showWorkOrders = 0
        // A null or empty work order list renders nothing, so renderWorkOrders only receives a
        // non-empty list; orders below follow the same rule.
        val workOrders = view?.workOrders
        if (workOrders != null) {
            if (workOrders.isNotEmpty()) {
                showWorkOrders = 1
            } else {
                showWorkOrders = 0
            }
        }
        if (showWorkOrders != 0) {
            CaseHistoryActivity.renderWorkOrders(activity, view!!.workOrders, composer, 72)
        }
        composer.P()
        composer.e(-1781793759)
        var showOrders = 0
        val orders = view?.orders
        if (orders != null) {
            if (orders.isNotEmpty()) {
                showOrders = 1
            } else {
                showOrders = 0
            }
        }
        if (showOrders != 0) {
            CaseHistoryActivity.renderOrders(activity, view!!.orders, composer, 72)
        }
        composer.P()
        // The P, Q, P, P calls run after every section and before the T() trace call, so any new
        // section belongs before them.
        composer.P()
        composer.Q()
        composer.P()
        composer.P()
        if (k1.n_2.I()) {
            k1.n_2.T()
        }
    }
}
