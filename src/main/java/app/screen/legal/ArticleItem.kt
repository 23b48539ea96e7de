/*
 * One row of the legal list: a dispatch key plus its title resource.
 */
package app.screen.legal

import androidx.annotation.StringRes

data class ArticleItem(val key: String, @StringRes val title: Int)
