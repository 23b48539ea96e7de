package com.belbetec.game.soccer.screen.event.banner

/**
 * Набор спортивных баннеров для поочерёдного показа.
 */
data class SportBanners(
    val banners: List<Banner>
) {
    /** Ключ набора, собранный из хэшей адресов и идентификаторов ресурсов баннеров. */
    val id: String
        get() = banners.joinToString(".") { b ->
            when (b) {
                is Banner.Remote -> b.imageUrl.hashCode().toString()
                is Banner.Resource -> b.imageRes.toString()
            }
        }

    /** Один слайд спортивного баннера */
    sealed class Banner {
        /** Локальный ресурс (drawable) */
        data class Resource(val imageRes: Int) : Banner()
        /** Удалённое изображение + опциональная ссылка при клике */
        data class Remote(val imageUrl: String, val linkUrl: String?) : Banner()
    }
}
