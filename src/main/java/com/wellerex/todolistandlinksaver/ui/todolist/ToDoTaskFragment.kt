package com.wellerex.todolistandlinksaver.ui.todolist

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView

import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBindings

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.wellerex.todolistandlinksaver.R

import app.common.listener.LiveDataObserver
import app.common.listener.CallbackDispatcher
import app.common.listener.TaskAdapter
import app.common.producer.FactoryProducer
import app.common.producer.FragmentProducer

import app.melnevik.data.RoomQueryTask
import app.melnevik.data.ToDoTask

import app.melnevik.model.ToDoListFetchCoroutine
import app.melnevik.model.ToDoListFindCoroutine
import app.melnevik.model.ToDoListQueryCoroutine
import app.melnevik.model.ToDoListViewModel

import app.main.nav.MainFragmentExtrasProvider

import app.todolist.click.ActionToRemainderFragment
import app.todolist.click.ToDoListClickListener
import app.todolist.click.TaskDeleteClickListener
import app.todolist.click.TaskEditorActionListener
import app.todolist.click.ToDoTaskClickListener
import app.todolist.click.ToDoTaskEditorActionListener
import app.todolist.click.ToDoTaskFragmentArgs
import app.todolist.click.ToDoTaskLambda

import databinding.FragmentToDoTaskBinding

import kotlinx.coroutines.launch

/**
 * Acts as its own MenuProvider, so the toolbar items are created and handled by the methods at the
 * bottom of this class.
 */
class ToDoTaskFragment : Fragment(),MenuProvider {
    companion object{
        const val NO_FLAG = 0
        /**
         * These three values are the sortOrder keys that onMenuItemSelected passes to loadTasks;
         * any other key falls to the default query there.
         */
        const val IN_COMPLETED_TASK = "InCompletedTask"
        const val COMPLETED_TASK = "CompletedTask"
        const val DEFAULT_SORT = "default"

        @JvmStatic
        fun showExistingTask(toDoTaskFragment: ToDoTaskFragment, task:ToDoTask){
            toDoTaskFragment.apply {
                showSubTaskInput()
                isEditingTask = true
                binding!!.addSubTask.hint = "Edit Existing Task Or Delete"
                binding!!.inputSubTask.setText(task.tasks)
                binding!!.addSubTask.isEndIconVisible = true
                val addIcon = ContextCompat.getDrawable(this.requireContext(), R.drawable.ic_todo_add)
                binding!!.addSubTask.startIconDrawable = addIcon
                binding!!.addSubTask.setStartIconOnClickListener(TaskDeleteClickListener(this,task,
                    NO_FLAG))
                // The drawable is force-unwrapped, so a missing resource throws here before any
                // listener is set.
                val deleteIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_todo_delete)!!
                deleteIcon.setTint(ContextCompat.getColor(requireContext(),R.color.black))
                binding!!.addOrDeleteButton.setImageDrawable(deleteIcon)
                binding!!.addOrDeleteButton
                    .setOnClickListener(
                        TaskDeleteClickListener(this,task,1))
                binding!!.inputSubTask.setOnEditorActionListener(
                    TaskEditorActionListener(this,task))

            }
        }
    }
    /**
     * Assigned in onCreateView and cleared in onDestroyView.
     */
    @JvmField var binding: FragmentToDoTaskBinding? = null
    /**
     * Set true by showExistingTask and back to false by hideSubTaskInput.
     */
    @JvmField var isEditingTask = false
    /**
     * The list name from the navigation arguments. It is bound as list_fk in the sort queries and
     * used as the key for saving, marking, reminders and deletes.
     */
    lateinit var todoTask:String
    /**
     * Set in onViewCreated. loadTasks builds its own local adapter and does not reassign this
     * field.
     */
    lateinit var adapter:TaskAdapter
    /**
     * Resolved lazily by createViewModelLazy, so the ViewModel is obtained on first access rather
     * than at construction.
     */
    val viewModel: ToDoListViewModel
            by createViewModelLazy(ToDoListViewModel::class, FragmentProducer(12, this),
                MainFragmentExtrasProvider(this, 7), FactoryProducer(10, this))
    /**
     * NavArgsLazy reads the arguments on first access; onViewCreated takes task from them.
     */
    private val args :ToDoTaskFragmentArgs by NavArgsLazy(
         ToDoTaskFragmentArgs::class, FragmentProducer(13, this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Registering with viewLifecycleOwner removes the menu provider when the view is
        // destroyed, so a recreated view does not add its items twice.
        val menuHost = requireActivity()
        val owner = this.viewLifecycleOwner
        menuHost.addMenuProvider(this,owner)
        val view = inflater.inflate(R.layout.fragment_to_do_task, container, false)
        // bind the required child views, reporting the first one that is missing
        var missingId = R.id.add_floatingActionButton_add_url
        // missingId always holds the ID currently being looked up. For example, if add_sub_task is
        // absent, the chain stops with missingId = R.id.add_sub_task, and the exception names that
        // view.
        val addButton = ViewBindings.findChildViewById<View>(view, R.id.add_floatingActionButton_add_url) as FloatingActionButton?
        if (addButton != null) {
            missingId = R.id.add_or_delete_button
            val addOrDeleteButton = ViewBindings.findChildViewById<View>(view, R.id.add_or_delete_button) as ImageView?
            if (addOrDeleteButton != null) {
                missingId = R.id.add_sub_task
                val addSubTask = ViewBindings.findChildViewById<View>(view, R.id.add_sub_task) as TextInputLayout?
                if (addSubTask != null) {
                    missingId = R.id.add_sub_task_layout
                    val addSubTaskLayout = ViewBindings.findChildViewById<View>(view, R.id.add_sub_task_layout) as ConstraintLayout?
                    if (addSubTaskLayout != null) {
                        missingId = R.id.input_sub_task
                        val inputSubTask = ViewBindings.findChildViewById<View>(view, R.id.input_sub_task) as TextInputEditText?
                        if (inputSubTask != null) {
                            missingId = R.id.todo_task_recyclerview
                            val recyclerView = ViewBindings.findChildViewById<View>(view, R.id.todo_task_recyclerview) as RecyclerView?
                            if (recyclerView != null) {
                                // The layout's root must be a ConstraintLayout; any other root
                                // type fails this cast.
                                val root = view as ConstraintLayout
                                binding = FragmentToDoTaskBinding(root, addButton, addOrDeleteButton, addSubTask,
                                    addSubTaskLayout, inputSubTask, recyclerView)
                                return root
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so the message names the view rather
        // than a bare number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding!! access in this class throws NullPointerException, so those
        // methods may run only between onCreateView and onDestroyView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // get recyclerView
        // A new view shows the default order again, so this adapter takes the task lists.
        isDefaultSort = true
        adapter = TaskAdapter(ToDoTaskLambda(this, NO_FLAG),viewModel,requireContext())
        val recyclerView = binding!!.recyclerView
        // With canScrollVertically returning false, the RecyclerView never scrolls vertically by
        // itself.
        val manager = object :LinearLayoutManager(requireContext()){
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        recyclerView.layoutManager = manager
        binding!!.recyclerView.adapter = adapter

        //load todo list
        todoTask = args.task
        // The DAO stream is turned into LiveData and observed with the view's lifecycle, so
        // updates stop after onDestroyView while binding is null.
        viewModel.toDoListDao.readTaskList(todoTask).asLiveData().observe(
            viewLifecycleOwner,LiveDataObserver(8, ToDoTaskLambda(this,1)))

        //add task button setting
        binding!!.addButton.setOnClickListener(ToDoTaskClickListener(this, NO_FLAG))
        // input user for task
        binding!!.inputSubTask.setOnEditorActionListener(ToDoTaskEditorActionListener(this))
        // register a callback with the activity for the view lifecycle
        val menuHost = requireActivity()
        val owner = this.viewLifecycleOwner
        // This callback is enabled from the start and bound to the view lifecycle. While the view
        // exists, back always navigates up in the navigation graph.
        menuHost.onBackPressedDispatcher.addCallback(
            owner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                }
            },
        )
    }
    //save task to roomDB
    fun saveTask(){
     // user provide task
        val taskProvided = binding!!.inputSubTask.text.toString()
        val toDoListViewModel = viewModel
        val listName = todoTask
     //add to roomDB
       if (taskProvided.isNotBlank() && listName.isNotBlank()){
           ToDoTask(0,taskProvided,todoTask,false)
               .apply {
                   toDoListViewModel.viewModelScope.launch {
                       ToDoListFetchCoroutine(toDoListViewModel, this@apply, null)() }
               }
       }
    }
    /**
     * Reverses showSubTaskInput: the add button reappears, the input row collapses, and the
     * keyboard is hidden.
     */
    fun hideSubTaskInput(){
        //hide ConstraintLayout
        binding!!.addButton.visibility = View.VISIBLE
        binding!!.addSubTaskLayout.visibility = View.GONE
        setInputFocus(binding!!.inputSubTask, false)
        binding!!.inputSubTask.setText(null)
        // A closed input edits no task, so the next Done saves a new one.
        isEditingTask = false
    }
    fun showSubTaskInput(){
        //show ConstraintLayout
        binding!!.addSubTaskLayout.visibility = View.VISIBLE
        // INVISIBLE rather than GONE keeps the button's space in the layout while the input row is
        // shown.
        binding!!.addButton.visibility = View.INVISIBLE
        binding!!.inputSubTask.setText(null)
        setInputFocus( binding!!.inputSubTask,true)
    }
    /**
     * Acts only if requestFocus succeeds; otherwise the keyboard is neither shown nor hidden.
     */
    fun setInputFocus(inputField: TextInputEditText,hasFocus:Boolean){
        if (inputField.requestFocus()){
            if (hasFocus){
                val imm = this.requireContext().
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(inputField,InputMethodManager.SHOW_IMPLICIT)
            }else{
                //hide the soft keyboard
                this.requireActivity().window.setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                val imm = this.requireContext().
                getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(inputField.windowToken, 0)
            }
        }
    }

    fun loadTasks(sortOrder:String){
        isDefaultSort = false
        // Each call builds a new adapter and sets it on the RecyclerView, replacing the one made
        // in onViewCreated.
        val adapter = TaskAdapter(
            ToDoTaskLambda(this,2),
            viewModel,requireContext())
        adapter.submitList(null)
        adapter.currentList.clear()
        val listName = todoTask
        val dao = viewModel.toDoListDao
        // Only the two completed-state keys run custom SQL; DEFAULT_SORT and any other string fall
        // to readTaskList.
        val tasks = when(sortOrder){
            IN_COMPLETED_TASK -> {
                // Acquired with one bind argument; bindString uses 1-based indices, so index 1
                // fills the single ? with the list name.
                val query = RoomSQLiteQuery.acquire(
                    "Select * From ToDoTask Where list_fk = ? Order By is_complete ASC", 1)
                query.bindString(1, listName)
                CoroutinesRoom.createFlow(dao.database, false, arrayOf("ToDoTask"), RoomQueryTask(dao, query, 4))
            }
            COMPLETED_TASK -> {
                val query = RoomSQLiteQuery.acquire(
                    "Select * From ToDoTask Where list_fk = ? Order By is_complete DESC", 1)
                query.bindString(1, listName)
                CoroutinesRoom.createFlow(dao.database, false, arrayOf("ToDoTask"), RoomQueryTask(dao, query, 5))
            }
            else -> dao.readTaskList(listName)
        }
        // The observer is bound to viewLifecycleOwner, the same as the one set up in
        // onViewCreated.
        tasks.asLiveData().observe(
            viewLifecycleOwner,LiveDataObserver(8, CallbackDispatcher(5,adapter)))
        binding!!.recyclerView.adapter = adapter
    }

    //handle tool bar menu when creating...
    @JvmField var isDefaultSort = true
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.task_list_menu, menu)
    }

    override fun onPrepareMenu(menu: Menu) {

    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // Every branch either sets sortOrder or returns, so loadTasks never receives this empty
        // value.
        var sortOrder = ""
        // Sort items break out of the when and reach loadTasks at the end. Action items return
        // true early, so the shown order is left as it is.
        when (menuItem.itemId){
             R.id.in_complete_task -> {
                 sortOrder = IN_COMPLETED_TASK
            }
             R.id.complete_task -> {
                 sortOrder = COMPLETED_TASK
             }
            R.id.sort_default ->{
                isDefaultSort = true
                sortOrder = DEFAULT_SORT
                }
            // Both mark actions launch in viewModelScope with the list name and return at once,
            // without waiting for the coroutine to finish.
            R.id.mark_tasks -> {
                val toDoListViewModel = viewModel
                toDoListViewModel.viewModelScope.launch {
                    ToDoListFindCoroutine(toDoListViewModel, todoTask, null)() }
                return true
            }
            R.id.un_mark_tasks -> {
                val toDoListViewModel = viewModel
                toDoListViewModel.viewModelScope.launch {
                    ToDoListQueryCoroutine(toDoListViewModel, todoTask, null)() }
                return true
            }
            R.id.remainder -> {
                val action = ActionToRemainderFragment(todoTask) //goto action remainder
                findNavController().navigate(action) //goto fragment action
                return true
            }
            // Nothing is deleted until the positive button is pressed; Cancel only dismisses the
            // dialog.
            R.id.delete -> {
                val builder = MaterialAlertDialogBuilder(this.requireContext())
                builder.setTitle("Attention")
                builder.setMessage("Are you sure you want to delete entire $todoTask list")
                builder.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                // Deleting the whole list then goes back to the main screen.
                builder.setPositiveButton("Delete", ToDoListClickListener(0, this))
                builder.create().show()
                return true
            }
            R.id.delete_tasks -> {
                val builder = MaterialAlertDialogBuilder(this.requireContext())
                builder.setTitle("Attention")
                builder.setMessage("Are you sure you want to delete All Completed Tasks")
                builder.setNegativeButton("Cancel") { dialog, _ ->
                    dialog.dismiss()
                }
                // Deletes only this list's completed tasks through the ViewModel, then closes the
                // dialog.
                builder.setPositiveButton("Delete"
                ) { dialog, _ ->
                    viewModel.deleteCompletedTasks(todoTask)
                    dialog.dismiss()
                }
                builder.create().show()
                return true
            }
            else -> return false

        }
        loadTasks(sortOrder)
        return true
    }
    override fun onMenuClosed(menu: Menu) {}

}
