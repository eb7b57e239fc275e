package unnamed

import java.io.File

val printStackTrace = { e: Throwable -> e.printStackTrace() }

/**
 * canonicalFile resolves "." and ".." segments and symbolic links, and may throw IOException.
 */
val canonicalPath = { impl: File -> p74(impl.canonicalFile.absolutePath) }

// 맵 엔트리를 "  키 = 값" 형태의 한 줄로 만듭니다. 바이트 배열은 원소를 나열합니다.
val formatEntry = { e: Map.Entry<*, *> ->
    val value = e.value.run {
        if (this is ByteArray) this.joinToString(prefix = "[",
                                                 postfix = "]",
                                                 separator = ", ") else "${e.value}"
    }

    "  ${(e.key as ni3).a} = $value"
}
