package androidx.graphics.path

/**
 * Converts a conic curve into a series of quadratic curves that approximate it within a given
 * tolerance.
 */
class ConicConverter {
    constructor () {
        // 130 floats hold 32 quadratics, since requiredSize is quadCount * 4 + 2 and 32 * 4 + 2 =
        // 130.
        quadBuffer = FloatArray(130)
    }

    /**
     * The returned Int is taken as the number of quadratics for this conic, even when it is more
     * than quadBuffer can hold.
     */
    private external fun internalConicToQuadratics(
        conicPoints: FloatArray, offset: Int, quadraticPoints: FloatArray,
        weight: Float, tolerance: Float
    ): Int

    fun convert(
        points: FloatArray,
        weight: Float,
        tolerance: Float,
        offset: Int = 0
    ) {
        quadCount = internalConicToQuadratics(
            points,
            offset,
            quadBuffer,
            weight,
            tolerance
        )
        // Each quadratic after the first adds two points (four floats); retry with a buffer that fits
        val requiredSize = quadCount * 4 + 2
        if (requiredSize > quadBuffer.size) {
            quadBuffer = FloatArray(requiredSize)
            quadCount = internalConicToQuadratics(
                points,
                offset,
                quadBuffer,
                weight,
                tolerance
            )
        }
        // Reset so nextQuad starts again from the first quadratic of this conversion.
        index = 0
    }

    private var quadBuffer: FloatArray
    var quadCount = 0
        private set
    var index = 0
        private set
    /**
     * Copies six floats for quadratic number index into points, which needs room from offset to
     * offset + 5. Neighbouring quadratics share a point: quad 1 reads floats 4..9, so its start is
     * quad 0's end. Returns false once all quadCount quadratics have been read.
     */
    fun nextQuad(points: FloatArray, offset: Int): Boolean {
        if (index < quadCount) {
            val it = index * 4
            points[offset] = quadBuffer[it] // Start point
            points[offset + 1] = quadBuffer[it + 1] // Start point
            points[offset + 2] = quadBuffer[it + 2] // Control point
            points[offset + 3] = quadBuffer[it + 3] // Control point
            points[offset + 4] = quadBuffer[it + 4] // End point
            points[offset + 5] = quadBuffer[it + 5] // End point
            index++
            return true
        }
        return false
    }
}
