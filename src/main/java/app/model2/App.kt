/*
 * Holds an app's full record, including its Author and latest Apk. The data class equality and
 * hashing cover all twenty fields, so two apps that differ only in a nested author or apk value
 * are unequal.
 */
package app.model2

data class App(
    val id: String,
    val packageName: String,
    val author: Author,
    val whatsNew: String,
    val name: String,
    val isCheckedByStingray: Boolean,
    val description: String,
    val summary: String,
    val webSite: String,
    val added: Long?,
    val icon: String,
    val lastUpdated: Long?,
    val latestApk: Apk,
    val averageRating: Float,
    val allRateCount: Long,
    val ageCategory: String?,
    val isPaid: Boolean,
    val hasInAppProducts: Boolean,
    val price: Float,
    val isPurchased: Boolean
) {
    /**
     * Replaces the generated text form and labels it AppEntity instead of App. The nested author
     * and latestApk print through their own data class toString.
     */
    override fun toString(): String {
        return "AppEntity(id=$id, packageName=$packageName, author=$author, whatsNew=$whatsNew, name=$name, isCheckedByStingray=$isCheckedByStingray, description=$description, summary=$summary, webSite=$webSite, added=$added, icon=$icon, lastUpdated=$lastUpdated, latestApk=$latestApk, averageRating=$averageRating, allRateCount=$allRateCount, ageCategory=$ageCategory, isPaid=$isPaid, hasInAppProducts=$hasInAppProducts, price=$price, isPurchased=$isPurchased)"
    }
}
