/*
 * Runs the onboarding step where the user photographs or picks a receipt and then crops it. Clicks
 * go to IntroTakeReceiptPhotoViewModel, and the fragment reacts to what it emits: events open the
 * camera, the crop view, a capture, the gallery picker, settings or the next screen, while view
 * states toggle the loading and camera-denied overlays. Camera work starts with the permission
 * check in onViewCreated. Only a granted result binds CameraX preview, capture and analysis, and
 * that bound ImageCapture is what takePhoto later checks. Captured, cropped and picked images are
 * all handed to the view model rather than kept here.
 */
package saldo.receiptscanner.app.ui.onboarding.v2.take_receipt_photo

import android.Manifest
import saldo.receiptscanner.app.ui.base.BaseFragment
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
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
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.braterel.core.extensions.navigateSafe
import com.braterel.core.extensions.observe
import com.braterel.core.extensions.setOnSafeClickListener

import dagger.hilt.android.AndroidEntryPoint

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import javax.inject.Inject

import saldo.receiptscanner.app.R
import saldo.receiptscanner.app.databinding.FragmentIntroTakeReceiptPhotoBinding
import saldo.receiptscanner.app.ui.main.scanner.rotate
import saldo.receiptscanner.app.ui.main.scanner.toBitmap
import saldo.utils.extensions.observeViewState
import saldo.utils.permission.PermissionHelper
import saldo.utils.permission.PermissionResult
import saldo.utils.permission.State
import saldo.stubdevice.StandInCamera

import timber.log.Timber

@AndroidEntryPoint(BaseFragment::class)
class IntroTakeReceiptPhotoFragment :
    Hilt_IntroTakeReceiptPhotoFragment<FragmentIntroTakeReceiptPhotoBinding>() {

    companion object {
        /**
         * Request code sent with the ACTION_PICK gallery intent and checked again in
         * onActivityResult; results carrying any other code are ignored.
         */
        private const val REQUEST_IMAGE_CAPTURE = 4
    }

    /**
     * Set only in bindCamera, so it stays null until the permission is granted and the provider
     * future has completed; takePhoto reads it to decide which capture path to use.
     */
    private var cameraProvider: ProcessCameraProvider? = null
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Created in bindCamera just before binding; takePhoto uses it only when it is non-null and
     * cameraProvider reports it as bound.
     */
    private var imageCapture: ImageCapture? = null
    /**
     * Created in onViewCreated and shut down in onDestroyView, so each view instance gets its own
     * pool.
     */
    private lateinit var cameraExecutor: ExecutorService

    /**
     * Filled by Hilt when the fragment is attached, so it is ready before onViewCreated calls
     * check.
     */
    @Inject
    lateinit var permissionHelper: PermissionHelper


    private val scannerViewModel: IntroTakeReceiptPhotoViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        val viewBinding = FragmentIntroTakeReceiptPhotoBinding.inflate(inflater).also(attachViews)
        return viewBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(scannerViewModel) {
            // Both observers are registered before the permission check at the end of this method,
            // which is what first calls cameraPermissionGranted or cameraPermissionDenied.
            observeViewState(viewState, ::updateUI)
            observe(event, ::handleEvent)
        }
        cameraExecutor = Executors.newFixedThreadPool(4)

        // These buttons only call the view model; none of them changes the screen directly.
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
            // If getCroppedImage gives null, nothing is sent and the crop view stays open.
            views?.scannerCropViewGroup?.cropImageView?.getCroppedImage()?.let {
                scannerViewModel.cropConfirmed(it)
            }
        }
        views?.scannerCropViewGroup?.cancelView?.setOnSafeClickListener {
            scannerViewModel.cropCanceled()
        }

        // The answer reaches permissionCallback, either at once or after the system dialog through
        // onRequestPermissionsResult.
        permissionHelper.check(arrayOf(Manifest.permission.CAMERA), permissionCallback)
    }


    override fun onStart() {
        super.onStart()
        // The status bar is transparent only between onStart and onStop.
        makeTransparentStatusBar(true)
    }


    override fun onStop() {
        super.onStop()
        makeTransparentStatusBar(false)
    }


    private fun handleEvent(event: Event?) {
        // A null event falls through to the empty branch. ChoicePhoto opens the system picker for
        // external images, and the chosen Uri comes back in onActivityResult.
        when (event) {
            is Event.OpenCamera -> showCamera()
            is Event.CropPhoto -> showCroppingView(event.image)
            is Event.TakePhoto -> takePhoto()
            is Event.ChoicePhoto -> startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_IMAGE_CAPTURE)
            is Event.GoToSettings -> {
                // Opens this app's details page in system settings, addressed by a package URI
                // built from the context's package name.
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", ctx.packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            is Event.NextStep -> findNavController().navigateSafe(R.id.action_global_auth)
            null -> {}
        }
    }

    /**
     * Navigates to the paywall with openMainOnClose set to true and place set to onboarding.
     */
    private fun openPaywall() {
        findNavController().navigate(
            R.id.action_scanner_open_paywall,
            bundleOf(
                "openMainOnClose" to true,
                "place" to "onboarding"
            )
        )
    }

    private fun openMain() {
        findNavController().navigate(R.id.action_global_main)
    }

    /**
     * Each ViewState sets only its own overlay; Loading also replaces the loading text.
     */
    private fun updateUI(viewState: ViewState?) {
        when (viewState) {
            is ViewState.Loading -> {
                views?.vLoading?.isVisible = viewState.isVisible
                views?.vLoadingText?.text = viewState.text
            }
            is ViewState.CameraDeniedView -> {
                views?.vCameraDenied?.isVisible = viewState.isVisible
            }
            null -> {}
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The executor is created again in onViewCreated when the view is recreated.
        cameraExecutor.shutdown()
    }


    /**
     * Only the CAMERA entry is read; an empty list or a list without it does nothing. GRANT
     * notifies the view model and then starts the camera, and DENIED only notifies it.
     */
    private val permissionCallback: (List<PermissionResult>) -> Unit = { perms ->
        perms.firstOrNull { it.perm == Manifest.permission.CAMERA }?.let { result ->
            when (result.state) {
                State.GRANT -> {
                    scannerViewModel.cameraPermissionGranted()
                    startCamera()
                }
                State.UNKNOWN, State.RATIONALE -> {
                    // The system's answer comes back through onRequestPermissionsResult into this
                    // same callback, so a grant there still reaches startCamera.
                    requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
                }
                State.DENIED -> {
                    scannerViewModel.cameraPermissionDenied()
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, results: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, results)
        // PermissionHelper gets the raw arrays and calls permissionCallback; requestCode is not
        // checked here.
        permissionHelper.handlePermissionResult(requireActivity(), permissions, results, permissionCallback)
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(ctx)

        // The listener runs on the main executor, so bindCamera can touch views on the UI thread.
        cameraProviderFuture.addListener({
            val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
            bindCamera(cameraProvider)
        }, ContextCompat.getMainExecutor(ctx))
    }

    private fun bindCamera(cameraProvider: ProcessCameraProvider) {
        this.cameraProvider = cameraProvider
        val cameraView = views?.cameraView
        val preview = Preview.Builder().build()
            .also {
                    // The preview draws into cameraView; if the binding is already gone, the
                    // provider passed is null.
                    it.setSurfaceProvider(cameraView?.surfaceProvider)
            }


        imageCapture = ImageCapture.Builder().build()
        imageAnalysis = ImageAnalysis.Builder().build()
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

        try {
            // Clears any earlier binding, for example after a repeated grant, before the three use
            // cases are bound to this fragment's lifecycle.
            cameraProvider.unbindAll()
            val camera = cameraProvider.bindToLifecycle(
                this, cameraSelector, preview, imageCapture, imageAnalysis
            )
            val cameraControl = camera.cameraControl
            val cameraInfo = camera.cameraInfo

            val scaleGestureDetector = ScaleGestureDetector(
                requireContext(),
                object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    override fun onScale(detector: ScaleGestureDetector): Boolean {
                        val currentZoomRatio: Float
                        val zoomRatio = cameraInfo.zoomState.value?.zoomRatio ?: 0f
                        // Pinch zoom scales the current ratio: a ratio of 2.0 with a scaleFactor
                        // of 1.1 asks for 2.2.
                        currentZoomRatio = zoomRatio * detector.scaleFactor
                        Timber.i("Zoom: $currentZoomRatio")
                        cameraControl.setZoomRatio(currentZoomRatio)
                        return true
                    }
                }
            )

            val gestureDetectorCompat = GestureDetector(
                context,
                object : GestureDetector.SimpleOnGestureListener() {
                    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
                        // Converts the tap's view coordinates into a metering point through
                        // cameraView's factory; without the view the tap is not consumed.
                        val factory = views?.cameraView?.getMeteringPointFactory() ?: return false
                        val point = factory.createPoint(motionEvent.x, motionEvent.y)
                        val action = FocusMeteringAction.Builder(point).build()
                        cameraControl.startFocusAndMetering(action)

                        return true
                    }

                    override fun onDoubleTap(e: MotionEvent): Boolean {
                        // Reset zoom to the minimum ratio
                        cameraInfo.zoomState.value?.run {
                            val zoomRatio = minZoomRatio

                            cameraControl.setZoomRatio(zoomRatio)
                        }
                        return true
                    }
                }
            )

            // Every touch goes to both detectors, and returning true consumes it, so cameraView
            // itself gets no other touch handling.
            val cameraTouchListener = View.OnTouchListener { view, motionEvent ->
                gestureDetectorCompat.onTouchEvent(motionEvent)
                scaleGestureDetector.onTouchEvent(motionEvent)
                return@OnTouchListener true
            }

            views?.cameraView?.setOnTouchListener(cameraTouchListener)

            // The flash button is shown only when the bound back camera reports a flash unit.
            views?.btnFlash?.isVisible = cameraInfo.hasFlashUnit()

            // The icon follows the torch LiveData, so it changes once the torch state actually
            // changes, not on the click itself.
            cameraInfo.torchState.observe(
                viewLifecycleOwner,
                Observer { torchState ->
                    when (torchState) {
                        TorchState.ON -> {
                            views?.btnFlash?.setImageResource(R.drawable.ic_flash_on)
                        }
                        TorchState.OFF -> {
                            views?.btnFlash?.setImageResource(R.drawable.ic_flash_off)
                        }
                    }
                }
            )
            views?.btnFlash?.setOnSafeClickListener {
                // Toggles from the current torch state; while that state is null, a click does
                // nothing.
                when (cameraInfo.torchState.value) {
                    TorchState.ON -> cameraControl.enableTorch(false)
                    TorchState.OFF -> cameraControl.enableTorch(true)
                    else -> Unit
                }
            }
        } catch (exc: Exception) {
            // A failed bind is only logged. imageCapture then exists but is not bound, so
            // takePhoto goes to StandInCamera.
            Timber.e(exc, "Use case binding failed")
        }
    }

    private fun showCroppingView(image: Bitmap?) {
        views?.scannerCropViewGroup?.cropViewGroup?.isVisible = true
        views?.scannerCropViewGroup?.cropImageView?.setImageBitmap(image)
    }

    private fun showCamera() {
        views?.scannerCropViewGroup?.cropViewGroup?.isVisible = false
    }

    private fun takePhoto() {
        // With no camera bound (a device without one) the stand-in device camera hands over its picture.
        if (imageCapture?.let { cameraProvider?.isBound(it) } != true) {
            // A null picture from StandInCamera means nothing is sent to the view model.
            StandInCamera.takePicture()?.let(scannerViewModel::imageCaptured)
            return
        }
        // The check above already ensured this is non-null; the return only satisfies the mutable
        // property's null check.
        val imageCapture = imageCapture ?: return

        // Set up image capture listener, which is triggered after photo has
        // been taken
        imageCapture.setCropAspectRatio(Rational(3, 4))
        // The 3:4 crop ratio is set again before every capture, and the callback runs on the main
        // thread.
        imageCapture.takePicture(
            ContextCompat.getMainExecutor(ctx),
            object : ImageCapture.OnImageCapturedCallback() {
                override fun onError(exc: ImageCaptureException) {
                    // A failed capture is only logged; the view model receives nothing.
                    Timber.e(exc, "Photo capture failed: ${exc.message}")
                }

                override fun onCaptureSuccess(image: ImageProxy) {
                    val rotationDegrees = image.imageInfo.rotationDegrees.toFloat()
                    // The frame is rotated by the rotation CameraX reports for it, for example 90
                    // degrees. If the media image or the bitmap is null, nothing reaches the view
                    // model.
                    val rotatedBitmap = image.image?.toBitmap()?.rotate(rotationDegrees)
                    rotatedBitmap?.let { scannerViewModel.imageCaptured(it) }

                    // The default implementation closes the ImageProxy, so this must come after
                    // the bitmap has been made.
                    super.onCaptureSuccess(image)
                }
            }
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // All three conditions must hold, so a cancelled picker, another request code or a missing
        // Uri leaves the screen unchanged.
        if (resultCode == RESULT_OK && requestCode == REQUEST_IMAGE_CAPTURE && data != null) {
            data.data?.let {
                scannerViewModel.editImageFromGallery(it)
            }
        }
    }
}
