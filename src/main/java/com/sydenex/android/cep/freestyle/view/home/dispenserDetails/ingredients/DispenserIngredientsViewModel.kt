/*
 * Turns one Freestyle dispenser's ingredients into an ordered list of row models and publishes it
 * through a LiveData state that starts as Loading. onDispenserStateChanged stores the selected
 * dispenser, outlet and product list, then finds that dispenser in the repository's list by serial
 * number. publishIngredients builds the rows: an optional not-found banner, a sort header, then
 * one row per sorted ingredient. createIngredientModel picks each row's kind and fills in labels,
 * bar counts, colours and product matches. reloadIngredients and onSortOptionSelected only act
 * after onDispenserStateChanged has stored an outlet or dispenser.
 */
package com.sydenex.android.cep.freestyle.view.home.dispenserDetails.ingredients

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import com.sydenex.android.cep.R
import com.sydenex.android.cep.base.infrastructure.common.Constants
import com.sydenex.android.cep.base.infrastructure.utils.MutableLiveData
import com.sydenex.android.cep.freestyle.model.EnjoyByDate
import com.sydenex.android.cep.freestyle.model.FreestyleDispenser
import com.sydenex.android.cep.freestyle.model.FreestyleDispenserStatus
import com.sydenex.android.cep.freestyle.model.FreestyleIngredient
import com.sydenex.android.cep.freestyle.model.FreestyleIngredientIssueType
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository
import com.sydenex.android.cep.freestyle.provider.FreestyleDispenserRepository.State
import com.sydenex.android.cep.myCoke.comparator.FreestyleIngredientAZComparator
import com.sydenex.android.cep.myCoke.comparator.FreestyleIngredientTimeRemainingComparator
import com.sydenex.android.cep.myCoke.model.Product
import com.sydenex.android.cep.myCoke.model.uimodels.EquipmentOutletUiState
import com.sydenex.android.loggingsdk.util.LogUtil
import java.util.Calendar
import java.util.Date
import kotlin.math.roundToInt

class DispenserIngredientsViewModel(
    application: Application,
    private val dataSource: DispenserIngredientsDataSourceable,
) : AndroidViewModel(application) {

    /**
     * Same repository instance that reloadIngredients asks to load dispensers.
     */
    val repository: FreestyleDispenserRepository = dataSource.repository

    /**
     * Every path below replaces this value with Loading, Sort, Error or Available.
     */
    private val mutableState = MutableLiveData<DispenserIngredientsState>(DispenserIngredientsState.Loading)
    val state: LiveData<DispenserIngredientsState> get() = mutableState

    /**
     * Cached inputs from the last successful onDispenserStateChanged call; dispenser is replaced
     * by the repository's entry once a serial number matches.
     */
    private var dispenser: FreestyleDispenser? = null
    private var outletUiState: EquipmentOutletUiState? = null
    private var products: List<Product>? = null
    private var matchedProduct: Product? = null

    /**
     * Applied to every row when the dispenser status is NotFound; otherwise fullOpacity is used.
     */
    private val dimmedOpacity = 0.4f
    private val fullOpacity = 1f


    /**
     * Returns silently until an outlet has been stored; otherwise it shows Loading and starts a
     * repository load for the outlet's ids, but publishes no ingredients itself.
     */
    fun reloadIngredients() {
        val outlet = outletUiState ?: return
        mutableState.value = DispenserIngredientsState.Loading
        dataSource.repository.loadDispensers(outlet.ids)
    }

    /**
     * Handed to the sort header model; a click sets the state to Sort so the observer can offer
     * sort choices.
     */
    private val onSortClick: () -> Unit = {
        mutableState.value = DispenserIngredientsState.Sort
    }

    /**
     * Repository states other than Available and Error store the inputs but leave the published
     * state unchanged.
     */
    fun onDispenserStateChanged(
        selectedDispenser: FreestyleDispenser?,
        freestyleOutlet: EquipmentOutletUiState?,
        freestyleDispenserState: State,
        productList: List<Product>?,
    ) {
        // Both values are required; on this error the previously cached dispenser, outlet and
        // products stay as they were.
        if (selectedDispenser == null || freestyleOutlet == null) {
            mutableState.value = DispenserIngredientsState.Error( "Dispenser ingredient cant be loaded the dispenser or outlet is null")
        } else {
            dispenser = selectedDispenser
            outletUiState = freestyleOutlet
            products = productList

            if (freestyleDispenserState is State.Available) {
                // The repository's entry, not the passed object, is kept and shown, so its
                // ingredients and status are the ones published.
                val matchingDispenser = freestyleDispenserState.dispensers.firstOrNull {
                    it.serialNumber == selectedDispenser.serialNumber
                }
                if (matchingDispenser != null) {
                    dispenser = matchingDispenser
                    // The data source's preference limit is used as the sort option, so a value of
                    // 4 gives alphabetical order on first display.
                    publishIngredients(matchingDispenser,dataSource.getPreferenceLimit())
                } else {
                    mutableState.value = DispenserIngredientsState.Error( "Selected dispenser not found on dispenser list")
                }
            } else if (freestyleDispenserState is State.Error) {
                mutableState.value = DispenserIngredientsState.Error( "Dispenser repository error")

            }
        }
    }

    /**
     * Does nothing if no dispenser is stored. It re-sorts the stored dispenser, which is the
     * matching entry from the repository list once one has been found.
     */
    fun onSortOptionSelected(selectedOption: Int) {
        LogUtil.i("Logging the sort option")
        dispenser?.let {
            publishIngredients(it, selectedOption)
        }
    }

    /**
     * Builds the rows in a fixed order: the not-found banner first when needed, then the sort
     * header, then the ingredients. A null dispenser publishes an Error.
     */
    private fun publishIngredients(
        freestyleDispenser: FreestyleDispenser?,
        selectedOption: Int,
    ) {
        if (freestyleDispenser == null) {
            mutableState.value = DispenserIngredientsState.Error("Freestyle dispenser is null")
        } else {
            val ingredients = freestyleDispenser.ingredients
            val ingredientsList = arrayListOf<DispenserIngredientsModel>()


            val dispenserNotFound = freestyleDispenser.status is FreestyleDispenserStatus.NotFound
            if (dispenserNotFound) {
                ingredientsList.add(DispenserIngredientsModel.DispenserIngredientsNotFoundModel)
            }

            // Sort option 4 is alphabetical, anything else sorts by time remaining
            val sortedIngredients = if (selectedOption == 4)
                ingredients.sortedWith(FreestyleIngredientAZComparator())
            else
                ingredients.sortedWith(FreestyleIngredientTimeRemainingComparator())
            // Example: a NotFound dispenser gives 0.4 on the header and every ingredient row; any
            // other status gives 1.
            val opacity = if (dispenserNotFound) dimmedOpacity else fullOpacity
            ingredientsList.add(
                createSortModel(
                    freestyleDispenser,
                    selectedOption,
                    dispenserNotFound,
                    opacity
                )
            )
            sortedIngredients.forEach {
                val ingredientModel = createIngredientModel(it, opacity)
                ingredientsList.add(ingredientModel)
            }
            // The whole list is replaced at once, so the observer always gets a complete list.
            mutableState.value = DispenserIngredientsState.Available(ingredientsList)
        }
    }

    private fun createSortModel(
        freestyleDispenser: FreestyleDispenser,
        selectedOption: Int,
        dispenserNotFound: Boolean,
        opacity: Float,
    ): DispenserIngredientsModel.DispenserIngredientsSortModel {
        // Treats lastUpdated as seconds and converts it to milliseconds for the formatter, e.g.
        // 1700000000 becomes 1700000000000.
        val millis = freestyleDispenser.lastUpdated * 1000
        val formattedDate = Constants.getDateTimeShortFormat().format(millis)

        // Uses the same rule as the sort in publishIngredients, so the header text matches the
        // shown order.
        val selectedSortOption = if (selectedOption == 4)
            getString(R.string.sort_option_alphabetical)
        else
            getString(R.string.sort_option_time_remaining)

        return DispenserIngredientsModel.DispenserIngredientsSortModel(
            selectedSortOption,
            formattedDate,
            dispenserNotFound,
            onSortClick,
            opacity
        )
    }

    /**
     * The row kind is chosen in order: any issue gives an unavailable row with issue label and
     * colour; otherwise a readable volume level gives a cartridge row with gauge data; otherwise a
     * macro row with only name, holder and opacity.
     */
    private fun createIngredientModel(
        item: FreestyleIngredient, opacity: Float,
    ): DispenserIngredientsModel {
        if (item.issueType != FreestyleIngredientIssueType.None)
            return DispenserIngredientsModel.DispenserIngredientsUnavailableModel(
                item.id,
                item.name,
                item.holder,
                getIssueLabel(item.issueType),
                getIssueColor(item.issueType),
                opacity,
                tryMatchProduct(item, products),
                findMatchingProduct(item, products),
            )

        if (item.volumeLevelAvailable) {
            return DispenserIngredientsModel.DispenserIngredientsCartridgeModel(
                item.id,
                item.name,
                item.holder,
                getTimeLabel(item.timeRemainingRounded, item.percentageGaugeLevel),
                getBarCount(item.percentageGaugeLevel),
                formatRemainingLabel(item.timeRemainingRounded, item.percentageGaugeLevel),
                getLevelColorRes(
                    item.percentageGaugeLevel,
                    item.timeRemaining,
                    item.timeRemainingRounded
                ),
                item.enjoyByDate,
                opacity,
                tryMatchProduct(item, products),
                findMatchingProduct(item, products),
            )
        }

        return DispenserIngredientsModel.DispenserIngredientsMacroModel(
            item.id,
            item.name,
            item.holder,
            opacity,
        )
    }

    /**
     * Returns a resolved colour value, unlike getLevelColorRes, which returns a resource id. Issue
     * types without a case are logged and shown in white.
     */
    private fun getIssueColor(issueType: FreestyleIngredientIssueType): Int {
        return when (issueType) {
            FreestyleIngredientIssueType.SoldOut -> getColor(R.color.ingredient_sold_out)
            FreestyleIngredientIssueType.NotAvailable -> getColor(R.color.ingredient_not_available)
            FreestyleIngredientIssueType.PrimeTrouble -> getColor(R.color.ingredient_prime_needed)
            FreestyleIngredientIssueType.PurgeTrouble -> getColor(R.color.ingredient_purge_needed)
            else -> {
                LogUtil.e("Issue type $issueType Not found. Error getting color")
                getColor(R.color.white)
            }
        }
    }

    /**
     * Issue types without a case are logged and get an empty label.
     */
    private fun getIssueLabel(issueType: FreestyleIngredientIssueType): String {
        return when (issueType) {
            FreestyleIngredientIssueType.SoldOut -> getString(R.string.ingredientSoldOut)
            FreestyleIngredientIssueType.NotAvailable -> getString(R.string.ingredientNotAvailable)
            FreestyleIngredientIssueType.PrimeTrouble -> getString(R.string.ingredientPrimeNeeded)
            FreestyleIngredientIssueType.PurgeTrouble -> getString(R.string.ingredientPurgeTrouble)
            else -> {
                LogUtil.e("Issue type $issueType Not found. Error getting label")
                ""
            }
        }
    }

    /**
     * Shows the rounded time when one exists; otherwise the percentage takes the main label, and
     * formatRemainingLabel then leaves the secondary label empty.
     */
    private fun getTimeLabel(timeRemainingRounded: String?, percentageGaugeLevel: Int): String {
        return if ((timeRemainingRounded?.isNotEmpty() == true)) timeRemainingRounded else
            formatPercentage(
                percentageGaugeLevel
            )
    }

    /**
     * One bar per ten percent, rounded half up, with a minimum of one: 45 gives 4.5 and then 5
     * bars, 3 gives 0 and is raised to 1, and 100 gives 10.
     */
    private fun getBarCount(percentageGaugeLevel: Int): Int {
        val round =
            (percentageGaugeLevel.toDouble() / 10).roundToInt()
        return if (round == 0) 1 else round
    }

    /**
     * Shows the percentage as a second label only when the time label is in use, so the percentage
     * never appears twice.
     */
    private fun formatRemainingLabel(timeRemainingRounded: String?, percentageGaugeLevel: Int) =
        if (timeRemainingRounded.isNullOrEmpty()) "" else formatPercentage(percentageGaugeLevel)

    private fun formatPercentage(percentageGaugeLevel: Int): String {
        return String.format(
            getString(R.string.ingredientRemainingPercentageFormat),
            percentageGaugeLevel
        )
    }

    /**
     * Returns a colour resource id. With a time text, timeRemaining of 60 or less is red, up to
     * 4320 is yellow, and above that is green. Without one, a gauge of 5 or less is red, 6 to 19
     * is yellow, and 20 or more is green.
     */
    private fun getLevelColorRes(
        percentageGaugeLevel: Int,
        timeRemaining: Int,
        timeRemainingRounded: String?,
    ): Int =
        if (timeRemainingRounded?.isNotEmpty() == true)
            when {
                timeRemaining <= 60 -> R.color.red
                timeRemaining <= 4320 -> R.color.yellow_lemon
                else -> R.color.green_malachite
            }
        else
            when {
                percentageGaugeLevel <= 5 -> R.color.red
                percentageGaugeLevel < 20 -> R.color.yellow_lemon
                else -> R.color.green_malachite
            }

    /**
     * Returns the first product with any seoTitle entry that contains the ingredient name,
     * ignoring case. A null list or no match gives null.
     */
    private fun findMatchingProduct(ingredient: FreestyleIngredient, productList: List<Product>?)
            : Product? {
        return productList?.firstOrNull { product ->
            product.seoTitle.any {
                it.contains(ingredient.name, true)
            }
        }?.also {
            LogUtil.i("product matches with $it")
        }
    }

    /**
     * True only for an ingredient with a volume level that isIngredientUnavailable flags and that
     * has a product match by the same rule as findMatchingProduct. A match also stores the product
     * in matchedProduct.
     */
    private fun tryMatchProduct(item: FreestyleIngredient, productList: List<Product>?):
            Boolean {
        val isDateInPast = isIngredientUnavailable(item)
        if (item.volumeLevelAvailable && isDateInPast) {
            if (productList != null) {
                for (prod in productList) {
                    for (key in prod.seoTitle) {
                        if (key.contains(item.name, true)) {
                            LogUtil.i("product matches with $prod")
                            matchedProduct = prod
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * Flags an ingredient when its gauge is below 20, it is sold out or not available, or its
     * enjoy-by date is before today.
     */
    private fun isIngredientUnavailable(ingredient: FreestyleIngredient): Boolean {
        //        Todays date formatting
        val calendar = Calendar.getInstance()
        // Today is formatted and re-parsed with the same full date format as the enjoy-by date, so
        // both dates are compared at the same precision.
        val currentTime = Constants.getFullDateFormat().format(calendar.time)
        val currentDate = Constants.getFullDateFormat().parse(currentTime)
        LogUtil.i("todays date is" + currentTime)
        LogUtil.i("formatted todays dateis" + currentDate)

//        Formatting the received date
        val receivedDateFormat = ingredient.enjoyByDate?.timestamp
            ?.let { EnjoyByDate.getFormattedEnjoyByDate(it) }
        // A missing timestamp, an empty formatted string or a parse failure gives null, and a null
        // date never counts as past.
        val receivedDate: Date? =
            if (!receivedDateFormat.isNullOrEmpty() && receivedDateFormat.isNotEmpty()) {
                try {
                    Constants.getFullDateFormat().parse(receivedDateFormat)
                } catch (e: Exception) {
                    null
                }
            } else {
                null
            }
        if (receivedDate != null && currentDate != null) {
            LogUtil.i(
                "formatted date for" + ingredient.name +
                        receivedDate + ",is past the current date" + currentTime +
                        "is" + receivedDate.before(currentDate)
            )
        }
        val isPast = receivedDate != null &&
                receivedDate.before(currentDate)

        // The gauge alone can decide: a level of 15 returns true even with no enjoy-by date.
        return ingredient.percentageGaugeLevel < 20 ||
                ingredient.issueType == FreestyleIngredientIssueType.SoldOut ||
                ingredient.issueType == FreestyleIngredientIssueType.NotAvailable ||
                isPast
    }

    /**
     * Strings and colours are resolved through the Application context, so the model needs no
     * Activity reference.
     */
    private fun getString(id: Int): String = getApplication<Application>().getString(id)

    private fun getColor(id: Int): Int =
        getApplication<Application>().getColor(id)
}
