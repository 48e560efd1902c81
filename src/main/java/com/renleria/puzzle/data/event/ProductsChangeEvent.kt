/*
 * Field-less event; receivers learn that products changed, not which.
 */
package com.renleria.puzzle.data.event

import androidx.annotation.Keep

@Keep class ProductsChangeEvent
