/*
 * Hosts the main screen: it inflates the view binding, swaps the nav host between the videos and
 * folders destinations from the bottom bar, and may show a reward ad dialog on launches after the
 * first. On each start, if the shared video list is empty, it asks Dexter for storage permissions.
 * It publishes the read-permission outcome to MainActivityViewModel, and a denial opens a single
 * alert that either asks again or sends the user to app settings. Back presses go first to the
 * topmost VideosFragment and then to an exit dialog whose OK sends the user to the home screen. A
 * Job created in onCreate and cancelled in onDestroy bounds the activity's main-thread coroutine
 * scope.
 */
package com.melvitra.ui.main

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Html
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.CodeBoy.MediaFacer.mediaHolders.videoContent
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.melvitra.base.AdManage
import com.melvitra.base.ExitDialog
import com.melvitra.base.RewardAdDialog
import com.melvitra.base.UserDefaults
import com.melvitra.base.Utils
import com.melvitra.player.R
import com.melvitra.player.databinding.ActivityMainBinding
import com.melvitra.ui.main.videos.VideosFragment
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class MainActivity : AppCompatActivity(), CoroutineScope, ExitDialog.Listener {

    /**
     * Assigned in onCreate, so reading coroutineContext before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var job: Job
    /**
     * Main dispatcher plus job: launched coroutines run on the UI thread and are all cancelled
     * together when job is cancelled in onDestroy.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    companion object {
        private const val TAG = "MainActivity"
    }

    /**
     * The permission alert currently shown. While it is non-null, simpleAlert returns early, so
     * only one alert is shown at a time.
     */
    private var alertDialog: AlertDialog? = null
    private var mActivity: MainActivity? = null
    private var exitDialog: ExitDialog? = null
    private var rewardedAdDialog: RewardAdDialog? = null
     var viewModel: MainActivityViewModel? = null
    var binding: ActivityMainBinding? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        job = Job()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        viewModel = ViewModelProvider(this).get(MainActivityViewModel::class.java)
        mActivity = this
         exitDialog = ExitDialog(this)

        setUpBottomNavigationBar()

     // The first-use flag is read before it is cleared below, so the very first launch never shows
     // the reward dialog and later launches may. Swapping these steps would show it on the first
     // launch too.
     if (AdManage.isCanShowAd(this)){
         if (!UserDefaults.getStaticInstance(this).isFirstUserApp) {
             rewardedAdDialog = RewardAdDialog(this)
             rewardedAdDialog?.show()
         }
     }

     UserDefaults.getStaticInstance(this).setIsFirstUserAPP(false)
    }

    private fun setUpBottomNavigationBar() {

        binding!!.bottomNavBar.setItemSelected(R.id.videos_menu_item, true)
        binding!!.bottomNavBar.setOnItemSelectedListener {
            // Each branch pops the other destination inclusively before navigating, so switching
            // tabs repeatedly does not pile both destinations onto the back stack.
            if (it == R.id.folders_menu_item){
                val navController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                navController.popBackStack(R.id.videos_Fragment, true)
                navController.navigate(R.id.folders_fragment)
            } else if (it == R.id.videos_menu_item) {
                val navController = Navigation.findNavController(this@MainActivity, R.id.nav_host_fragment)
                navController.popBackStack(R.id.folders_fragment, true)
                navController.navigate(R.id.videos_Fragment)
            }
        }




    }
    /**
     * Requests read and write storage together, but only the READ_EXTERNAL_STORAGE response is
     * acted on.
     */
    private fun requestPermissions() {
        val permissionListener = object : MultiplePermissionsListener {
            override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                // A granted read permission returns early: the denied loop is skipped, and any
                // open permission alert is dismissed and cleared.
                for (each in report.grantedPermissionResponses) {
                    if (each.permissionName == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        MainActivityViewModel.isReadPermissionGranted().value = true
                        alertDialog?.let {
                            it.dismiss()
                            alertDialog = null
                        }
                        return
                    }
                }
                for (each in report.deniedPermissionResponses) {
                    if (each.permissionName == Manifest.permission.READ_EXTERNAL_STORAGE) {
                        MainActivityViewModel.isReadPermissionGranted().value = false
                        // A permanent denial means the system prompt will not appear again, so the
                        // alert's button opens app settings (requestPermission false). A plain
                        // denial lets the button ask again (true).
                        if (each.isPermanentlyDenied) {
                            val message =
                                resources.getString(R.string.permission_dialog_message_permanant_deny)
                            val positiveButtonText =
                                resources.getString(R.string.permission_dialog_positive_button_text_permanant_deny)
                            simpleAlert(message, positiveButtonText, false)
                        } else {
                            val message =
                                resources.getString(R.string.permission_dialog_message_deny)
                            val positiveButtonText =
                                resources.getString(R.string.permission_dialog_positive_button_text_deny)
                            simpleAlert(message, positiveButtonText, true)
                        }
                    }
                }
            }

            override fun onPermissionRationaleShouldBeShown(
                permissions: MutableList<PermissionRequest>,
                token: PermissionToken
            ) {
                // Continues straight to the system prompt without showing a custom rationale.
                token.continuePermissionRequest()
            }
        }
        Dexter.withContext(this)
            .withPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            .withListener(permissionListener)
            .check()
    }

    /**
     * The requestPermission flag selects what the positive button does: re-run requestPermissions
     * when true, or open this app's settings page when false.
     */
    fun simpleAlert(message: String, positiveButtonText: String, requestPermission: Boolean) {

        if (alertDialog != null) {
            return
        }
        val alertDialogBuilder = AlertDialog.Builder(
            this, R.style.AlertDialogStyle
        )
        alertDialogBuilder.setTitle(
            Html.fromHtml(
            "<font color='" + resources.getColor(R.color.color_primary) + "'>" +
                    "${resources.getString(R.string.permission_dialog_title)}</font>"
            )
        )
        alertDialogBuilder.setMessage(message)
        alertDialogBuilder.setPositiveButton(
            positiveButtonText
        ) { dialog, which ->
            dialog.cancel()
            // Clearing alertDialog afterwards lets a later denial show a fresh alert.
            if (requestPermission) {
                requestPermissions()
            } else {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", packageName, null)
                intent.data = uri
                // No result handler is used; when the user comes back from settings, onStart runs
                // again and repeats the permission check while the video list is still empty.
                startActivityForResult(intent, 101)
            }
            dialog.cancel()
            alertDialog = null
        }
        alertDialogBuilder.setNegativeButton(
            R.string.permission_dialog_negative_button
        ) { dialog, which -> finishAndRemoveTask() }
        alertDialog = alertDialogBuilder.create()
        // Touching outside the dialog does not dismiss it, so the user has to choose one of the
        // buttons.
        alertDialog!!.setCanceledOnTouchOutside(false)
        alertDialog!!.show()
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment)

        // If the nav host fragment is missing, this is null, the comparison with 0 fails, and the
        // default back handling runs.
        val backStackCount = navHostFragment?.childFragmentManager?.backStackEntryCount
        if (backStackCount==0){
            // Only when the nav host's child back stack is empty: the default back runs if the
            // view model reports true; otherwise the fragment gets a chance, and then the exit
            // dialog is shown.
            if (viewModel?.isBackPressed()!!){
                super.onBackPressed()
                return
            }else{
                // Reversed so that the most recently added fragment is checked first.
                val fragmentList = navHostFragment?.childFragmentManager?.fragments?.reversed()
                // only the topmost VideosFragment gets a chance to handle the back press
                val videosFragment = fragmentList?.firstOrNull { it is VideosFragment } as VideosFragment?
                if (videosFragment != null) {
                    val handled = videosFragment.onBackPressed()
                    if (handled) return
                }
                exitDialog?.show()
                // The listener routes the dialog's OK to onOkClicked.
                exitDialog?.setOnDialogListener {
                    onOkClicked(it)
                }
                return
            }

        }
        super.onBackPressed()
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, so the permission request repeats on each return to the foreground
        // until the shared list holds videos.
        val videos = MainActivityViewModel.videos.value as List<videoContent>
        if (videos.isEmpty())
            requestPermissions()
    }

    override fun onDestroy() {
        super.onDestroy()
        job.cancel()
    }

    override fun onResume() {
        super.onResume()
        Utils.checkIsRemoveAdsAvailable(this)
    }

    override fun onOkClicked(dialog: Dialog) {
        // Sends the user to the home screen in a new task instead of finishing, so this activity
        // stays in the background; the exit dialog is then dismissed.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(Intent.CATEGORY_HOME)
        startActivity(intent)

        exitDialog?.dismiss()
    }
}
