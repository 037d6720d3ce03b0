package com.valmelio.driver.utils

import com.zhihu.matisse.engine.ImageEngine

/**
 * Image engine handed to the picker; thumbnails are drawn with Glide.
 */
class Glide2Engine : ImageEngine
