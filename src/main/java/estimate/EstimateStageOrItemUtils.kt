/*
 * Walks an estimate's nested stage tree with depth-first membership checks, a flag pushed down to
 * all descendants, and a rebuild that sorts inactive products last. It also converts a product
 * node to EstimateItem, using defaults for missing values.
 */
package estimate

import app.numeric.booleanOrDefault
import app.numeric.doubleOrZero
import app.numeric.longOrZero
import app.numeric.stringOrEmpty
import ru.cynetro.petrovich.estimatescore.data.model.EstimateItem
import ru.cynetro.petrovich.estimatescore.data.model.EstimateStageOrItem

fun EstimateStageOrItem.containsItem(item: EstimateItem): Boolean {
    // проверяем или итем в продукт листе, если нет то мы на уровне стадий спускаемся глубже в уровень вложенности
    return if (productList.isEmpty()) {
        stageList.any { it.containsItem(item) }
    } else {
        // A non-empty product list ends the search here, even if a child stage holds the item.
        productList.contains(item)
    }
}

/**
 * Direct children are checked first, then each child's subtree, and a node never counts as
 * containing itself.
 */
fun EstimateStageOrItem.containsStage(itemToCheck: EstimateStageOrItem): Boolean {
    if (stageList.isNotEmpty()) {

        if (stageList.contains(itemToCheck)) {
            return true
        }
        return stageList.any { it.containsStage(itemToCheck) }
    }
    return false
}

/**
 * Sets isStagesOrProductsHidden on every descendant stage but leaves the receiver itself
 * unchanged.
 */
fun EstimateStageOrItem.setSelectedRecursively(value: Boolean) {
    if (stageList.isNotEmpty()) {
        stageList.forEach {
            it.isStagesOrProductsHidden = value
            it.setSelectedRecursively(value)
        }
    }
}

/**
 * Возвращает список стадий; если в стадии есть неактивные продукты, её продукты сортируются по активности.
 */
fun List<EstimateStageOrItem>.flattenStages(): ArrayList<EstimateStageOrItem> {
    val products = arrayListOf<EstimateStageOrItem>()
    forEach { original ->
        val it = if (original.stageList.isNotEmpty()) {
            original.copy(stageList = original.stageList.flattenStages())
        } else original


        // Stays true until the first inactive product is found, so an empty product list keeps the
        // stage as is.
        var productsActive = true
        for(pr in it.productList){
            if(!pr.isActive){
                productsActive = false

                break
            }
        }
        if(!productsActive){
            // For example, [inactive A, active B] becomes [B, A], and because sortedWith is
            // stable, active products keep their relative order.
            products.add(it.copy(productList = it.productList.sortedWith(EstimateItemComparator<EstimateItem>())))
        }else{

            products.add(it)
        }
    }
    return products
}

/**
 * Конвертация обычного итема из стадии с продуктом в EstimateItem
 */
fun EstimateStageOrItem.toEstimateItem() = EstimateItem(
    type = type,
    id = id.toLongOrNull() ?: -1,
    title = title,
    totalPrice = totalPrice,
    productId = productId,
    code = code,
    isActive = isActive.booleanOrDefault(false),
    qty = qty.doubleOrZero(),
    price = price.longOrZero(),
    isUnitFloat = isUnitFloat.booleanOrDefault(false),
    unit = unit.stringOrEmpty(),
    img = img,
    ral = ral,
    isColoringPossible = isColoringPossible,
    description = description,
    items = items,

    incrementStep = incrementStep ?: 1.0,
    hasAnalogues = hasAnalogues
)
