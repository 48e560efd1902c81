package app.image

import coil.request.ImageRequest

/** The request for a finished puzzle's picture (AppBootstrap builds its ImageOptions under this name). */
typealias WatermarkPainter = ImageRequest
