/*
 * Shows a user's portrait inside a circle. The image is loaded from its url off the main thread,
 * and the initials show instead until the image decodes, or for good if it never does.
 */
package com.m360.android.user.ui.image

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import com.m360.android.design.compose.theme.M360Theme
import com.m360.mobile.user.ui.image.UserPortrait
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The portrait's image once loaded from its url, else its initials, in a circle. */
@Composable
fun UserPortraitView(image: UserPortrait?, description: String, modifier: Modifier = Modifier) {
    // produceState restarts when the url changes and cancels the previous load. It starts at null,
    // so the initials show while the image loads.
    val bitmap by produceState<ImageBitmap?>(null, image?.url) {
        value = image?.url?.let { url ->
            withContext(Dispatchers.IO) {
                // Any failure to open the stream or decode it gives null, as does a stream that
                // BitmapFactory cannot decode. In each case the view keeps the initials.
                runCatching { URL(url).openStream().use(BitmapFactory::decodeStream)?.asImageBitmap() }.getOrNull()
            }
        }
    }
    // Clipping comes before the background, so the fill is circular too. The description is set on
    // the box because the image itself has none.
    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(M360Theme.colors.borderNeutralDefault)
            .semantics { contentDescription = description },
        contentAlignment = Alignment.Center,
    ) {
        // With no portrait at all the initials are an empty string, which leaves only the
        // background circle.
        bitmap?.let { Image(it, null, Modifier.fillMaxSize(), contentScale = ContentScale.Crop) }
            ?: Text(image?.initials.orEmpty(), color = M360Theme.colors.onBackgroundStar)
    }
}
