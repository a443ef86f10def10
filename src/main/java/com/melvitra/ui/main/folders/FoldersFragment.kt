/*
 * Shows the shared MainActivityViewModel.folders list as one row per folder and opens the
 * folder-videos screen when a row is tapped. That LiveData is the only source here: each post
 * replaces every row. The tapped row's list position is the navigation argument, so
 * FoldersVideosFragment has to read the same list, in the same order, to find that folder.
 */
package com.melvitra.ui.main.folders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.CodeBoy.MediaFacer.mediaHolders.videoFolderContent
import com.melvitra.player.R
import com.melvitra.player.databinding.FolderItemBinding
import com.melvitra.player.databinding.FoldersFragmentBinding
import com.melvitra.ui.main.MainActivityViewModel
import com.melvitra.ui.main.folders.foldersVideos.FoldersVideosFragmentArgs
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import com.mikepenz.fastadapter.binding.AbstractBindingItem

/**
 * The Folders tab: one row per folder that holds videos; a tap opens the folder's videos.
 */
class FoldersFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FoldersFragmentBinding.inflate(inflater, container, false)
        val itemAdapter = ItemAdapter<FolderItem>()
        val fastAdapter = FastAdapter.with(itemAdapter)
        // The position is valid as an index into folders because set() maps that list one to one
        // into rows. Returning true marks the click as handled.
        fastAdapter.onClickListener = { _, _, _, position ->
            NavHostFragment.findNavController(this)
                .navigate(R.id.folders_videos_fragment, FoldersVideosFragmentArgs(position).toBundle())
            true
        }
        binding.foldersRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.foldersRecyclerView.adapter = fastAdapter
        // Tied to viewLifecycleOwner, so the observer goes away with the view, and a rebuilt view
        // does not stack a second observer on top of it.
        MainActivityViewModel.folders.observe(viewLifecycleOwner) { folders ->
            itemAdapter.set(folders.map { FolderItem(it) })
        }
        return binding.root
    }

    class FolderItem(val folder: videoFolderContent) : AbstractBindingItem<FolderItemBinding>() {

        /**
         * FastAdapter tells item kinds apart by this number. A resource id serves because it is
         * unique in the app.
         */
        override val type: Int
            get() = R.id.folder_name_text_view

        override fun bindView(binding: FolderItemBinding, payloads: List<Any>) {
            binding.folderNameTextView.text = folder.folderName
            binding.folderVideoCountTextView.text =
                binding.root.context.getString(R.string.folder_video_count, folder.videoFiles.size)
        }

        /**
         * Inflates without attaching, because the RecyclerView adds the row itself.
         */
        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): FolderItemBinding =
            FolderItemBinding.inflate(inflater, parent, false)
    }
}
