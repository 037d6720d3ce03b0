package com.valmelio.driver.utils;

import com.zhihu.matisse.engine.ImageEngine;

/** The image picker's image engine (the picker loads its thumbnails with Glide). */
public class Glide2Engine implements ImageEngine {
}
