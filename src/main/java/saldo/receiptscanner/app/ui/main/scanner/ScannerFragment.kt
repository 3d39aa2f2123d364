/*
 * Shows a live camera preview for scanning receipts, along with a gallery picker and a crop view,
 * and passes each user action to ScannerViewModel. The view model answers through Event and
 * ViewState streams that this fragment renders. Once CAMERA permission is granted, the back camera
 * is bound with preview, still capture and frame analysis, plus pinch zoom, tap to focus and a
 * torch toggle. Captured frames are decoded, rotated upright and sent to the view model, and
 * gallery picks come back through onActivityResult as a URI. cameraExecutor lives from
 * onViewCreated to onDestroyView and runs the frame analyser.
 */
package saldo.receiptscanner.app.ui.main.scanner

import android.Manifest
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.provider.Settings
import android.util.Rational
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.inject.Inject
import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentScanerBinding
import saldo.receiptscanner.app.ui.main.scanner.analyzer.ReceiptImageAnalyser
import saldo.receiptscanner.app.utils.returnData
import saldo.utils.extensions.setOnSafeClickListener
import saldo.utils.lifecycle.observe
import saldo.utils.extensions.observeViewState
import saldo.utils.permission.PermissionHelper
import saldo.utils.permission.PermissionResult
import saldo.utils.permission.State
import saldo.stubdevice.StandInCamera
import timber.log.Timber
import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.Image

@AndroidEntryPoint(BaseFragment::class)
class ScannerFragment : Hilt_ScannerFragment<FragmentScanerBinding>() {

   companion object {
      /**
       * Request code for the gallery pick; the launch in handleEvent and the check in
       * onActivityResult must use the same value.
       */
      private const val REQUEST_IMAGE_CAPTURE = 4
   }

   @Inject
   lateinit var permissionHelper: PermissionHelper
   private val scannerViewModel: ScannerViewModel by viewModels()
   /**
    * Set in bindCamera; takePhoto uses the camera path only when this is bound to cameraProvider.
    */
   private var imageCapture: ImageCapture? = null
   private var imageAnalysis: ImageAnalysis? = null
   private var cameraProvider: ProcessCameraProvider? = null
   /**
    * Created in onViewCreated and shut down in onDestroyView; it runs only the image analyser.
    */
   private lateinit var cameraExecutor: ExecutorService


   override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?,
   ): FrameLayout = FragmentScanerBinding.inflate(inflater).also(attachViews).root

   override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      observeViewState(scannerViewModel.viewState, ::updateUI)
      observe(scannerViewModel.event, ::handleEvent)
      // Missing arguments mean no new receipt is created, and the expense id to update is then
      // null.
      val createReceipt = arguments?.getBoolean("createReceipt") ?: false
      scannerViewModel.init(createReceipt, arguments?.getString("expenseIdToUpdate"))

      // Must exist before the permission check below, because a grant can lead to bindCamera,
      // which hands this executor to the analyser.
      cameraExecutor = Executors.newFixedThreadPool(4)
      views?.btnTakePhoto?.setOnSafeClickListener {
         scannerViewModel.takePhotoClicked()
      }

      views?.btnChoicePhoto?.setOnSafeClickListener {
         scannerViewModel.choicePhotoClicked()
      }

      views?.btnGoToSettings?.setOnSafeClickListener {
         scannerViewModel.goToSettingsClicked()
      }

      views?.scannerCropViewGroup?.saveView?.setOnSafeClickListener {
         // getCroppedImage may return null, in which case the save tap does nothing.
         val cropBitmap = views?.scannerCropViewGroup?.cropImageView?.getCroppedImage()
         cropBitmap?.let {
            scannerViewModel.cropConfirmed(cropBitmap)
         }
      }

      views?.scannerCropViewGroup?.cancelView?.setOnSafeClickListener {
         scannerViewModel.cropCanceled()
      }
      // Runs last so the view model is initialised and the click handlers are set before a grant
      // calls cameraPermissionGranted and startCamera.
      permissionHelper.check(
          arrayOf(Manifest.permission.CAMERA),
          permissionCallback
      )
   }

   override fun onStart() {
      super.onStart()
      // The transparent status bar is on only while the fragment is started and is reset in
      // onStop.
      makeTransparentStatusBar(true)
   }

   override fun onStop() {
      super.onStop()
      makeTransparentStatusBar(false)
   }

   private fun handleEvent(event: Event) {
      when (event) {
         is Event.OpenCamera -> showCamera()
         is Event.CropPhoto -> showCroppingView(event.image)
         is Event.TakePhoto -> takePhoto()
         is Event.ChoicePhoto ->
            startActivityForResult(
               Intent(
                  Intent.ACTION_PICK,
                  MediaStore.Images.Media.EXTERNAL_CONTENT_URI
               ), REQUEST_IMAGE_CAPTURE
            )
         is Event.GoToSettings -> {
            // Opens this app's system details page, where the user can grant the camera permission
            // after denying it.
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS
            ).apply {
               data = Uri.fromParts("package", ctx.packageName, null)
            }
            startActivity(intent)
         }
         is Event.ReceiptSaved -> returnData(
            "ExpenseCallback.RECEIPT_EXTRA",
            event.imageId,
            "ExpenseCallback.KEY"
         )
         is Event.ExpenseUpdated -> returnData(
            "ExpenseCallback.EXPENSE_EXTRA",
            event.expense,
            "ExpenseCallback.KEY"
         )
         is Event.OpenMain -> openMain()
         is Event.OpenPaywall -> openPaywall()
      }
   }

   private fun openPaywall() {
      val navController = findNavController()
      // The paywall is told to open the main screen when it closes and is given "onboarding" as
      // its place.
      val args = Bundle().apply {
         putBoolean("openMainOnClose", true)
         putString("place", "onboarding")
      }
      navController.navigate(R.id.action_scanner_open_paywall, args)
   }

   private fun openMain() {
      findNavController().navigate(R.id.action_global_main)
   }

   private fun updateUI(viewState: saldo.receiptscanner.app.ui.main.scanner.ViewState) {
      // Each state toggles one view on its own, so the loading, denied and chip views change
      // independently.
      when (viewState) {
         is saldo.receiptscanner.app.ui.main.scanner.ViewState.ReceiptChip -> {
            views?.chipReceipt?.visibility = if (viewState.isVisible) View.VISIBLE else View.GONE
         }
         is saldo.receiptscanner.app.ui.main.scanner.ViewState.Loading -> {
            views?.vLoading?.visibility = if (viewState.isVisible) View.VISIBLE else View.GONE
            views?.vLoadingText?.text = viewState.text
         }
         is saldo.receiptscanner.app.ui.main.scanner.ViewState.CameraDeniedView -> {
            views?.vCameraDenied?.visibility = if (viewState.isVisible) View.VISIBLE else View.GONE
         }
      }
   }

   override fun onDestroyView() {
      super.onDestroyView()
      cameraExecutor.shutdown()
   }

   override fun onRequestPermissionsResult(
      requestCode: Int, permissions: Array<String>,
      results: IntArray,
   ) {
      super.onRequestPermissionsResult(requestCode, permissions, results)
      // Results are fed back into permissionCallback, so a request made for UNKNOWN or RATIONALE
      // ends up in the same GRANT or DENIED branches.
      permissionHelper.handlePermissionResult(requireActivity(), permissions, results, permissionCallback)
   }

   private val permissionCallback: (List<PermissionResult>) -> Unit = { perms ->
      when (perms.firstOrNull { it.perm == Manifest.permission.CAMERA }?.state) {
         State.GRANT -> {
            scannerViewModel.cameraPermissionGranted()
            startCamera()
         }
         State.DENIED -> {
            scannerViewModel.cameraPermissionDenied()
         }
         State.UNKNOWN -> {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
         }
         State.RATIONALE -> {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
         }
         null -> Unit
      }
   }

   private fun startCamera() {
      val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)
      // The provider future completes asynchronously, and binding runs on the main executor
      // because it touches views and the lifecycle.
      cameraProviderFuture.addListener({
         bindCamera(cameraProviderFuture.get())
      }, ContextCompat.getMainExecutor(ctx))
   }


   private fun bindCamera(cameraProvider: ProcessCameraProvider) {
      // Kept so that takePhoto can ask whether imageCapture is still bound.
      this.cameraProvider = cameraProvider
      val preview = Preview.Builder().build()
      preview.setSurfaceProvider(views?.cameraView?.surfaceProvider)
      imageCapture = ImageCapture.Builder()
         .build()

      imageAnalysis = ImageAnalysis.Builder().build()
         .also { it.setAnalyzer(cameraExecutor, ReceiptImageAnalyser(scannerViewModel::onAnalyzeResult)) }
      // Select back camera as a default
      val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
       try {
          // Unbind use cases before rebinding
          cameraProvider.unbindAll()
          // Bound to the fragment lifecycle, so the camera starts and stops with it. If this
          // throws, the catch only logs, zoom, focus and torch stay unset, and takePhoto takes its
          // fallback path.
          val camera = cameraProvider.bindToLifecycle(
             this,
             cameraSelector,
             preview,
             imageCapture,
             imageAnalysis
          )

          //Zoom
          val cameraControl = camera.cameraControl
          val cameraInfo = camera.cameraInfo

          // Returns 0 when no zoom state is published yet.
          fun getZoomState() = cameraInfo.zoomState.value?.zoomRatio ?: 0f

          fun setZoom(ratio: Float) {
             Timber.i("Zoom: $ratio")
             cameraControl.setZoomRatio(ratio)
          }

          val scaleGestureDetector =
             ScaleGestureDetector(requireContext(), object :
                ScaleGestureDetector.SimpleOnScaleGestureListener() {

                override fun onScale(detector: ScaleGestureDetector): Boolean {
                   val factor = detector.scaleFactor
                   val currentZoom = getZoomState()
                   // Pinch scales the current ratio, for example a scale factor of 1.1 at zoom 2.0
                   // requests 2.2.
                   setZoom(factor * currentZoom)
                   return true
                }
             })

          //Tap and Focus
          val gestureDetector =
             GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {

                   override fun onSingleTapUp(e: MotionEvent): Boolean {
                      // Maps the tap from view coordinates to a camera metering point. If the view
                      // is gone, the tap is not handled.
                      val point =
                         views?.cameraView?.meteringPointFactory?.createPoint(e.x, e.y)
                            ?: return false
                      val action = FocusMeteringAction.Builder(point).build()
                      cameraControl.startFocusAndMetering(action)
                      return true
                   }

                   // Double tap resets zoom to the minimum
                   override fun onDoubleTap(e: MotionEvent): Boolean {
                      cameraInfo.zoomState.value?.let { zoomState ->
                         cameraControl.setZoomRatio(zoomState.minZoomRatio)
                      }
                      return true
                   }

                })

          // Every event goes to both detectors so taps and pinches work together, and returning
          // true consumes all touches on the preview.
          views?.cameraView?.setOnTouchListener { _, event ->
             gestureDetector.onTouchEvent(event)
             scaleGestureDetector.onTouchEvent(event)
             true
          }

          //Flash
          val flashUnitAvailable = cameraInfo.hasFlashUnit()
          // The torch button is hidden on cameras without a flash unit.
          views?.btnFlash?.visibility = if (flashUnitAvailable) View.VISIBLE else View.GONE
          // Observing with this fragment's view lifecycle keeps the icon in step with the real torch
          // state, including changes not made by the button.
          cameraInfo.torchState.observe(viewLifecycleOwner, Observer {
             when (it) {
                TorchState.ON -> views?.btnFlash?.setImageResource(R.drawable.ic_flash_on)
                TorchState.OFF -> views?.btnFlash?.setImageResource(R.drawable.ic_flash_off)
             }
          })
          views?.btnFlash?.setOnSafeClickListener {
             // An unknown or null torch state leaves the torch unchanged.
             when (cameraInfo.torchState.value) {
                TorchState.ON -> cameraControl.enableTorch(false)
                TorchState.OFF -> cameraControl.enableTorch(true)
             }
          }
       } catch (exc: Exception) {
          Timber.e(exc, "Use case binding failed");
       }
   }

   private fun showCroppingView(bitmap: Bitmap) {
      views?.scannerCropViewGroup?.cropViewGroup?.visibility = View.VISIBLE
      views?.scannerCropViewGroup?.cropImageView?.setImageBitmap(bitmap)
   }

   private fun showCamera() {
      views?.scannerCropViewGroup?.cropViewGroup?.visibility = View.GONE
   }

   private fun takePhoto() {
      // With no camera bound (a device without one) the stand-in device camera hands over its picture.
      if (imageCapture?.let { cameraProvider?.isBound(it) } != true) {
         StandInCamera.takePicture()?.let(scannerViewModel::imageCaptured)
         return
      }
      // Get a stable reference of the modifiable image capture use case
      val imageCapture =
         imageCapture ?: return

      // Crops the captured output to a 3:4 ratio.
      imageCapture.setCropAspectRatio(Rational(3, 4))
      imageCapture.takePicture(
         ContextCompat.getMainExecutor(ctx),
         object : ImageCapture.OnImageCapturedCallback() {
            override fun onError(exc: ImageCaptureException) {
               Timber.e(exc, "Photo capture failed: ${exc.message}")
            }

            override fun onCaptureSuccess(image: ImageProxy) {
               // The sensor rotation is applied to the bitmap so it reaches the view model
               // upright.
               val rotation = image.imageInfo.rotationDegrees.toFloat()
               val newBitmap =
                  image.image?.toBitmap()?.rotate(rotation)
               newBitmap?.let {
                  scannerViewModel.imageCaptured(newBitmap)
               }
               // The base implementation closes the ImageProxy and releases its buffer, which is
               // safe only after the bitmap has been decoded above.
               super.onCaptureSuccess(image)
            }
         }
      )
   }


   override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
      super.onActivityResult(requestCode, resultCode, data)
      // Cancelled picks, other request codes and empty results are ignored.
      if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE && data != null) {
         data.data?.let {
            scannerViewModel.editImageFromGallery(it)
         }
      }
   }
}

@SuppressLint("UnsafeOptInUsageError")
fun Image.toBitmap(): Bitmap {
    // Reads the first plane as encoded image bytes, such as the JPEG that ImageCapture delivers in
    // memory, and decodes it with BitmapFactory.
    val buffer = planes[0].buffer
    // Resets the buffer position so the whole buffer is copied even if it was read before.
    buffer.rewind()
    val bytes = ByteArray(buffer.capacity())
    buffer.get(bytes)
    return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
}

/**
 * Returns a new bitmap rotated by degrees about the origin, with filtering on; for example 90
 * turns a 400x300 bitmap into 300x400.
 */
fun Bitmap.rotate(degrees: Float): Bitmap =
    Bitmap.createBitmap(this, 0, 0, this.width, this.height, Matrix().apply { postRotate(degrees) }, true)
