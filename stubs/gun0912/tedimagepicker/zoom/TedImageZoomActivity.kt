// Stand-in for TedImagePicker's zoom screen (library not served): a plain activity that ClickDispatcher
// opens with the picked image's "EXTRA_URI".
package gun0912.tedimagepicker.zoom

class TedImageZoomActivity : androidx.appcompat.app.AppCompatActivity()
