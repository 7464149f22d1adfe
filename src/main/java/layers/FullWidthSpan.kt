package layers

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

// Spans all three grid columns.
internal val FullWidthSpan: LazyGridItemSpanScope.() -> GridItemSpan = {
    GridItemSpan(3)
}
